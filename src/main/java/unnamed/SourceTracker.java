/*
 * An InsetsBuilder whose c does nothing. The one-argument constructor also calls toWindowInsets on
 * its insets.
 */
package unnamed;

public class SourceTracker extends InsetsBuilder {

    @Override
    public void c(InsetsWrapper insets) {

    }

    public SourceTracker(InsetsWrapper insets) {
        super(insets);
        insets.impl.toWindowInsets();
    }

    public SourceTracker() {
    }
}
