package unnamed;

/** What a SetupListener is told on setup. */
public class SetupInfo {
}
