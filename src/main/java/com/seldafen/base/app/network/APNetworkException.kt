/*
 * An IOException carrying an HTTP status code and message, built either from a decoded backend
 * error body or from a Retrofit HttpException, which can report whether the backend supplied a
 * client-error message.
 */
package com.seldafen.base.app.network

import retrofit2.HttpException
import java.io.IOException

internal data class APNetworkException(
    override val message: String,
    val statusCode: Int,
    private val hasBackendMessage: Boolean = false,
) : IOException(message) {
    /**
     * True only when a backend message exists and the status is 400 to 499: 404 with a message
     * gives true, 500 gives false, and 400 without a message gives false.
     */
    val hasBackendError = hasBackendMessage && (statusCode in BAD_REQUEST until INTERNAL_ERROR)
    /**
     * The response's own error code overrides the passed status. A null response or a null
     * firstMessage yields FALLBACK_MESSAGE with hasBackendMessage false.
     */
    constructor(
        response: NetworkErrorResponse?,
        statusCode: Int,
    ) : this(
        message = response?.firstMessage ?: FALLBACK_MESSAGE,
        statusCode = response?.error?.code ?: statusCode,
        hasBackendMessage = response?.firstMessage != null,
    )

    /**
     * This path never sets hasBackendMessage, so hasBackendError is always false here.
     */
    constructor(cause: HttpException) : this(
        message = cause.message(),
        statusCode = cause.code(),
    )

    companion object {
        const val FALLBACK_MESSAGE = "Network call did not succeed"
        const val BAD_REQUEST = 400
        const val UNAUTHORIZED = 401
        const val FORBIDDEN = 403
        const val NOT_FOUND = 404
        const val CONFLICT = 409
        const val INTERNAL_ERROR = 500
    }
}
