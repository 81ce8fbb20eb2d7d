package unnamed;

/**
 * Recognises the errors that storage queries raise.
 */
public final class StorageErrors {
    private StorageErrors() {
    }

    /** True when MediaStore refused a query because its volume is not mounted or not known. */
    public static boolean isMissingVolume(IllegalArgumentException e) {
        String message = e.getMessage();
        return message != null && (message.startsWith("Volume ") && message.endsWith(" not found")
                || message.startsWith("Unknown volume"));
    }
}
