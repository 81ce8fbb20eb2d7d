package unnamed;

public class SourceTracker extends fe2 {

    @Override
    public void c(DefaultsLoader file) {

    }

    public SourceTracker(DefaultsLoader file) {
        super(file);
        file.a.p();
    }

    public SourceTracker() {
    }
}
