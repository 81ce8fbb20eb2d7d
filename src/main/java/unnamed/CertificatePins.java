package unnamed;

/** Certificate pins of an HTTP client; the default pins nothing. */
public final class CertificatePins {
    public static final CertificatePins DEFAULT = new CertificatePins();
}
