/*
 * Builds a TLS context on the platform's default trust store. It returns the socket factory
 * together with the trust manager it was built from, so a client given both uses matching
 * settings.
 */
package unnamed;

import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The TLS settings of the app's HTTP client: the platform's trusted certificates.
 */
public class SslUtils {

    public static class SslConfig {
        public SSLSocketFactory socketFactory;
        public X509TrustManager trustManager;
    }

    public static SslConfig getSslSocketFactory() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default certificates.
            factory.init((KeyStore) null);
            SslConfig config = new SslConfig();
            config.trustManager = (X509TrustManager) factory.getTrustManagers()[0];
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new X509TrustManager[]{config.trustManager}, null);
            config.socketFactory = context.getSocketFactory();
            return config;
        } catch (Exception e) {
            // Any checked failure is rethrown unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
