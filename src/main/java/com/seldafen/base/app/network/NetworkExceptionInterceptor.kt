/*
 * Converts each unsuccessful HTTP response into an APNetworkException that carries the status code
 * and, when it can be decoded, the parsed error body.
 */
package com.seldafen.base.app.network

import com.seldafen.base.Constants
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.HttpException

class NetworkExceptionInterceptor @Inject constructor() : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    try {
      val response = chain.proceed(chain.request())
      if (!response.isSuccessful) {
        throw APNetworkException(parseErrorJson(response), response.code)
      }
      return response
    } catch (e: HttpException) {
      throw APNetworkException(e)
    }
  }

  private fun parseErrorJson(response: Response): NetworkErrorResponse? {
    // Reading the body consumes it, and any read or decode failure yields null so the HTTP error
    // is still thrown.
    return runCatching {
      response.body?.string()?.let {
        Constants.json.decodeFromString(NetworkErrorResponse.serializer(), it)
      }
    }.getOrNull()
  }
}
