/*
 * Defines a serializable help-case payload: an outer wrapper holding an optional list of case
 * items. Each item can be built from a HelpCase through the secondary constructor, which maps its
 * fields to wire form.
 */
package com.seldafen.base.user.help.cases

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The list defaults to null, so a payload without an items key decodes to null rather than an
 * empty list.
 */
@Serializable
data class RalreMexResponse(
    val items: List<HelpCaseItemRequestResponse>? = null,
) {
    /**
     * The JSON key caseId maps to id. Every field defaults to null, so absent keys decode without
     * error.
     */
    @Serializable
    data class HelpCaseItemRequestResponse(
        @SerialName("caseId") val id: String? = null,
        val language: String? = null,
        val caseText: String? = null,
        val caseTextTranslated: String? = null,
        val caseTitle: String? = null,
        val creationDate: String? = null,
        val installKey: String? = null,
        val lastModifiedDate: String? = null,
        val optionId: String? = null,
        val optionText: String? = null,
        val resolvedBy: String? = null,
        val responseText: String? = null,
        val responseTypeId: String? = null,
        val status: String? = null,
        val surveyId: String? = null,
        val userId: String? = null,
    ) {
        /**
         * Empty id or language become null ("" gives null, "42" stays "42"). Dates are formatted
         * only when present, and the other fields pass through unchanged.
         */
        constructor(helpCase: HelpCase) : this(
            id = helpCase.id.takeIf { it.isNotEmpty() },
            language = helpCase.language.takeIf { it.isNotEmpty() },
            caseText = helpCase.caseText,
            caseTextTranslated = helpCase.caseTextTranslated,
            caseTitle = helpCase.caseTitle,
            creationDate = helpCase.creationDate?.formatAsNetworkString(),
            installKey = helpCase.installKey,
            lastModifiedDate = helpCase.lastModifiedDate?.formatAsNetworkString(),
            optionId = helpCase.optionId,
            optionText = helpCase.optionText,
            resolvedBy = helpCase.resolvedBy,
            responseText = helpCase.responseText,
            responseTypeId = helpCase.responseTypeId,
            status = helpCase.status,
            surveyId = helpCase.surveyId,
            userId = helpCase.userId,
        )
    }
}
