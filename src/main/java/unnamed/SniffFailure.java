package unnamed;

/** Why sniffing a container failed. */
public interface SniffFailure {
}
