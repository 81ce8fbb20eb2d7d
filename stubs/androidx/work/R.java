package androidx.work;

/**
 * Stand-in for the R class that the Android build makes for the work-runtime AAR (whose resources
 * this build does not merge): the one resource that the library's code reads, taken from the
 * app's resources.
 */
public final class R {
    private R() {
    }

    public static final class bool {
        public static final int workmanager_test_configuration =
                app.ralvanix.ralvanix.R.bool.workmanager_test_configuration;

        private bool() {
        }
    }
}
