/*
 * Holds a help case as a serializable data class whose fields are all nullable and default to
 * null, so a partial record can still be built or decoded. The secondary constructor converts a
 * HelpCase into this form.
 */
package com.seldafen.requ.features.help

import com.seldafen.base.user.help.cases.HelpCase
import kotlinx.serialization.Serializable

/**
 * Model for help case that is serialized.
 */
@Serializable
data class LocalHelpCase(
    val caseId: Long? = null,
    val caseText: String? = null,
    val caseTextTranslated: String? = null,
    val caseTitle: String? = null,
    val creationDate: Long? = null,
    val installKey: String? = null,
    val language: String? = null,
    val lastModifiedDate: Long? = null,
    val optionId: String? = null,
    val optionText: String? = null,
    val responseText: String? = null,
    val responseTypeId: String? = null,
    val status: String? = null,
    val surveyId: String? = null,
    val userId: String? = null,
) {
    /**
     * Copies each field from the HelpCase as is, except two kinds: the id is parsed with
     * toLongOrNull, so an id such as "abc" gives a null caseId rather than throwing, and each date
     * becomes the time of its nested date, or null when the outer value or its date is null.
     */
    constructor(helpCase: HelpCase) : this(
        caseId = helpCase.id.toLongOrNull(),
        caseText = helpCase.caseText,
        caseTextTranslated = helpCase.caseTextTranslated,
        caseTitle = helpCase.caseTitle,
        creationDate = helpCase.creationDate?.date?.time,
        installKey = helpCase.installKey,
        language = helpCase.language,
        lastModifiedDate = helpCase.lastModifiedDate?.date?.time,
        optionId = helpCase.optionId,
        optionText = helpCase.optionText,
        responseText = helpCase.responseText,
        responseTypeId = helpCase.responseTypeId,
        status = helpCase.status,
        surveyId = helpCase.surveyId,
        userId = helpCase.userId,
    )
}
