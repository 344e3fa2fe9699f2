/*
 * Holds one help case as an immutable value, built either directly or from one response item
 * through the secondary constructor.
 */
package com.seldafen.base.user.help.cases

import com.seldafen.base.util.DateHolder

/**
 * Only id, language and caseText are non-null, so code that reads the other fields must handle
 * null.
 */
data class HelpCase(
    val id: String,
    val language: String,
    val caseText: String,
    val caseTextTranslated: String?,
    val caseTitle: String?,
    val creationDate: DateHolder?,
    val installKey: String?,
    val lastModifiedDate: DateHolder?,
    val optionId: String?,
    val optionText: String?,
    val resolvedBy: String?,
    val responseText: String?,
    val responseTypeId: String?,
    val status: String?,
    val surveyId: String?,
    val userId: String?
) {
    /**
     * A null id, language or caseText becomes an empty string, so items missing an id all share
     * the id "". Both raw dates go to DateHolder with no null check here.
     */
    constructor(helpCaseItem: RalreMexResponse.HelpCaseItemRequestResponse) : this(
        id = helpCaseItem.id ?: "",
        language = helpCaseItem.language ?: "",
        caseText = helpCaseItem.caseText ?: "",
        caseTextTranslated = helpCaseItem.caseTextTranslated,
        caseTitle = helpCaseItem.caseTitle,
        creationDate = DateHolder(helpCaseItem.creationDate),
        installKey = helpCaseItem.installKey,
        lastModifiedDate = DateHolder(helpCaseItem.lastModifiedDate),
        optionId = helpCaseItem.optionId,
        optionText = helpCaseItem.optionText,
        resolvedBy = helpCaseItem.resolvedBy,
        responseText = helpCaseItem.responseText,
        responseTypeId = helpCaseItem.responseTypeId,
        status = helpCaseItem.status,
        surveyId = helpCaseItem.surveyId,
        userId = helpCaseItem.userId
    )
}
