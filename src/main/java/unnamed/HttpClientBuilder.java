/*
 * Holds HTTP client settings, which the instance initializer fills with defaults shared from
 * ClientDefaults, HttpClient, HostnameChecker and CertificatePins. Every field except dispatcher
 * and cache is final, so those two are the only fields that can be reassigned after construction.
 * Each builder gets its own dispatcher, connection pool object and interceptor lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import javax.net.SocketFactory;

/** Settings used to build an HTTP client, initialized with their defaults. */
public final class HttpClientBuilder {
  public RequestDispatcher dispatcher = new RequestDispatcher();

  public final List protocols;
  public final List connectionSpecs;
  /**
   * The fields are final, but the lists themselves start empty and can still be added to.
   */
  public final ArrayList interceptors = new ArrayList<>();
  public final ArrayList networkInterceptors = new ArrayList<>();
  public final SupportUtil connectionPool;
  public final boolean followRedirects, followSslRedirects, retryOnConnectionFailure, followProxy;
  public final ClientDefaults cookieJar, authenticator, proxyAuthenticator, dns;
  public final SocketFactory socketFactory;
  public final HostnameChecker hostnameVerifier;
  public final CertificatePins certificatePinner;
  public final int connectTimeout, readTimeout, writeTimeout;
  public SharedRegistry cache;
  {
    // Reading the static field initializes the utility class.
    TimeZone timeZone = HttpUtil.timeZone;

    connectionPool = new SupportUtil(29);

    followRedirects = true;
    followSslRedirects = true;

    cookieJar = ClientDefaults.DEFAULT_COOKIE_JAR;

    retryOnConnectionFailure = true;

    followProxy = true;

    authenticator = ClientDefaults.DEFAULT_AUTHENTICATOR;

    proxyAuthenticator = ClientDefaults.DEFAULT_PROXY_AUTHENTICATOR;

    // dns is given the same object as cookieJar.
    dns = cookieJar;

    socketFactory = SocketFactory.getDefault();

    // These lists are stored by reference, so this builder shares them with HttpClient's defaults.
    connectionSpecs = HttpClient.DEFAULT_CONNECTION_SPECS;
    protocols = HttpClient.DEFAULT_PROTOCOLS;

    hostnameVerifier = HostnameChecker.INSTANCE;

    certificatePinner = CertificatePins.DEFAULT;

    // The connect, read and write timeouts all start at 10_000.
    this.connectTimeout = 10_000;
    this.readTimeout = 10_000;
    this.writeTimeout = 10_000;
  }
}
