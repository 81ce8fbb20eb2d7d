package unnamed;

/** Encryption box of a protected track. */
public final class FormatInfo {
}
