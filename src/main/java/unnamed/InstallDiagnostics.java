package unnamed;

/** Reports what a profile install found and how it ended. */
public interface InstallDiagnostics {
    void logDiagnostic();

    void logResult(int code, Object data);
}
