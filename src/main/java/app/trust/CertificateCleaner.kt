/*
 * Wraps the chain cleaner that OkHttp's Platform builds for a trust manager behind an abstract
 * clean method, which takes a certificate chain and a hostname and returns a chain.
 */
package app.trust

import okhttp3.internal.platform.Platform
import java.security.cert.Certificate
import javax.net.ssl.X509TrustManager

abstract class CertificateCleaner {

    abstract fun clean(
            chain: List<Certificate>,
            hostname: String
    ): List<Certificate>

    companion object {
        fun createCleaner(trustManager: X509TrustManager): CertificateCleaner {
            // The platform cleaner is built once per createCleaner call and captured, so every
            // clean call on the result reuses it.
            val cleaner = Platform.get().buildCertificateChainCleaner(trustManager)
            return object : CertificateCleaner() {
                override fun clean(chain: List<Certificate>, hostname: String) = cleaner.clean(chain, hostname)
            }
        }
    }
}
