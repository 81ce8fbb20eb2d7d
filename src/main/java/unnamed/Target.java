package unnamed;

/**
 * What a job's key points at; while it is set the job stays registered under its id.
 */
public interface Target {
    boolean isSet();
}
