/*
 * Maps an X509 certificate to another certificate or to null.
 */
package certs

import java.security.cert.X509Certificate

interface CertificateTransform {
    fun transform(cert: X509Certificate): X509Certificate?
}
