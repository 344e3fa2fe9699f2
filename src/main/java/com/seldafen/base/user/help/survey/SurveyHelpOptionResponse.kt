/*
 * Serializable survey option payload whose fields all default to null, so absent keys still
 * decode.
 */
package com.seldafen.base.user.help.survey

import kotlinx.serialization.Serializable

@Serializable
data class SurveyHelpOptionResponse(
    val id: String? = null,
    val questionId: String? = null,
    val optionId: String? = null,
    val optionText: String? = null,
    val language: String? = null,
    val sortId: Int? = null,
)
