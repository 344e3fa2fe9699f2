/*
 * Chooses, for each connection attempt, the next ConnectionSpec in list order that the socket
 * supports. After an I/O failure it decides whether to retry with a later spec. State carries
 * across calls on one instance: nextModeIndex is where the next search starts, and
 * isFallbackPossible records whether a compatible spec remains. isFallback, set by shouldRetry, is
 * passed to apply on later attempts. Each failed attempt calls configureSecureSocket and then
 * shouldRetry.
 */
package app.network

import okhttp3.ConnectionSpec

import java.io.IOException
import java.io.InterruptedIOException
import java.net.ProtocolException
import java.net.UnknownServiceException
import java.security.cert.CertificateException
import java.util.Arrays

import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSocket

class ConnectionSpecSelector(
    private val connectionSpecs: List<ConnectionSpec>
) {
    private var nextModeIndex = 0
    private var isFallbackPossible = false
    private var isFallback = false

    fun configureSecureSocket(sslSocket: SSLSocket): ConnectionSpec {
        var tlsConfiguration: ConnectionSpec? = null
        for (i in nextModeIndex until connectionSpecs.size) {
            if (connectionSpecs[i].isCompatible(sslSocket)) {
                tlsConfiguration = connectionSpecs[i]
                // Moving past the chosen spec makes a retry use a later one; e.g. with A and B
                // both compatible, the first call picks A, the retry picks B, and then no fallback
                // remains.
                nextModeIndex = i + 1
                break
            }
        }

        if (tlsConfiguration == null) {
            throw UnknownServiceException(
                "Unable to find acceptable protocols. isFallback=$isFallback," +
                        " modes=$connectionSpecs," +
                        " supported protocols=${Arrays.toString(sslSocket.enabledProtocols!!)}")
        }

        isFallbackPossible = isFallbackPossible(sslSocket)
        tlsConfiguration.apply(sslSocket, isFallback)

        return tlsConfiguration
    }

    private fun isFallbackPossible(socket: SSLSocket): Boolean {
        for (i in nextModeIndex until connectionSpecs.size) {
            if (connectionSpecs[i].isCompatible(socket)) {
                return true
            }
        }
        return false
    }

    /**
     * isFallback is set even when false is returned. The result is true only for SSL errors other
     * than peer verification failures or handshake failures caused by a certificate, and only if a
     * later compatible spec exists.
     */
    fun shouldRetry(e: IOException): Boolean {
        isFallback = true

        return when (e) {
            is ProtocolException -> false
            is InterruptedIOException -> false
            is SSLHandshakeException -> {
                // If the problem was a CertificateException, do not retry.
                e.cause !is CertificateException
            }
            is SSLPeerUnverifiedException -> false
            is SSLException -> true
            else -> false
        } && isFallbackPossible
    }
}
