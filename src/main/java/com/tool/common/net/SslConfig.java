/*
 * Supplies the TLS settings that NetworkClient plugs into OkHttp: an SSLContext initialized with
 * the platform's default X509 trust manager, that trust manager itself, and a hostname verifier
 * that defers to the platform default.
 */
package com.tool.common.net;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslConfig {

    public static SSLContext sslContext;
    /**
     * Declared before the static block, and static initializers run in textual order, so
     * trustManager is already set when sslContext.init uses it.
     */
    public static X509TrustManager trustManager = systemTrustManager();

    public static HostnameVerifier hostnameVerifier;

    static {
        try {
            sslContext = SSLContext.getInstance("SSL");
            // Null key managers mean no client certificate is offered. On failure the exception is
            // only printed, and sslContext keeps whatever value it had.
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }
        hostnameVerifier = SslConfig::verifyHost;
    }

    // Server certificates are checked against the platform's default trust store
    private static X509TrustManager systemTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            // Returns the first X509TrustManager found. If there is none, or the factory fails,
            // the IllegalStateException below aborts class initialization.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            e.printStackTrace();
        }
        throw new IllegalStateException("No default X509TrustManager available");
    }

    /**
     * Looks up the default verifier on every call, so a later
     * HttpsURLConnection.setDefaultHostnameVerifier takes effect here.
     */
    private static boolean verifyHost(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

}
