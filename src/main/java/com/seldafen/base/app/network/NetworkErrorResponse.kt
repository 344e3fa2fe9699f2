/*
 * Models a JSON error body with every field optional, so partial error objects still decode.
 */
package com.seldafen.base.app.network

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class NetworkErrorResponse(
  val error: ErrorResponse? = null
) {

  @Serializable
  data class ErrorResponse(
    val errors: List<SubErrorResponse>? = null,
    val code: Int? = null,
    val message: String? = null
  ) {
    @Serializable
    data class SubErrorResponse(
      val domain: String? = null,
      val reason: String? = null,
      val message: String? = null
    )
  }

  /**
   * The top-level message wins; the first sub-error's message is used only when that is null,
   * giving null if neither exists.
   */
  @Transient
  val firstMessage = error?.message ?: error?.errors?.firstOrNull()?.message
}
