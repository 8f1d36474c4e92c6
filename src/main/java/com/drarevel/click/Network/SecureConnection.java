/*
 * Builds a TLS socket factory from the platform's default managers, for handing to an HTTP client.
 */
package com.drarevel.click.Network;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class SecureConnection {
    public static SSLSocketFactory createSslSocketFactory() {
        SSLSocketFactory mySSLSocketFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // default trust managers verify the server certificate chain
            sc.init(null, null, new SecureRandom());
            mySSLSocketFactory = sc.getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
        }
        // The result is null when either exception is caught, so a caller must check it before
        // passing it on.
        return mySSLSocketFactory;
    }
}
