/*
 * Callback with a single notification, onChanged, which takes no arguments and returns nothing.
 */
package unnamed;

public interface Listener {
	void onChanged();
}
