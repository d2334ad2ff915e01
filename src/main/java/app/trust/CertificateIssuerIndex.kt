/*
 * Indexes CA certificates by subject name for OkHttp's TrustRootIndex, so an issuer lookup first
 * narrows candidates by the certificate's issuer name and then checks signatures; equality and
 * hashing follow the indexed contents.
 */
package app.trust

import java.security.cert.X509Certificate
import okhttp3.internal.tls.TrustRootIndex
import javax.security.auth.x500.X500Principal

class CertificateIssuerIndex(vararg caCerts: X509Certificate) : TrustRootIndex {

    private val certificatesByIssuer = mutableMapOf<X500Principal, MutableSet<X509Certificate>>()

    init {
        // Certificates with the same subject share one set, and duplicate certificates collapse
        // into one entry.
        caCerts.forEach { certificatesByIssuer.getOrPut(it.subjectX500Principal) { mutableSetOf() }.add(it) }
    }

    // Picks the first CA certificate whose public key verifies the given certificate's signature.
    override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? {
        // With no CA whose subject matches the issuer name, the result is null without any
        // signature check.
        val potentialIssuerCerts = certificatesByIssuer[cert.issuerX500Principal] ?: return null
        return potentialIssuerCerts.find { potentialIssuer ->
            try {
                cert.verify(potentialIssuer.publicKey)
                true
            } catch (ve: Exception) {
                // Any verification exception counts as a non-match, so the search moves on to the
                // next candidate.
                false
            }
        }
    }

    override fun equals(other: Any?) = other === this || other is CertificateIssuerIndex && other.certificatesByIssuer == certificatesByIssuer
    override fun hashCode() = certificatesByIssuer.hashCode()
}
