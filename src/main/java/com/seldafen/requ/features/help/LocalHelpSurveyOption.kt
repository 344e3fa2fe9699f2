/*
 * Serializable local copy of a survey help option with all fields nullable, filled from a
 * SurveyHelpOption by the secondary constructor.
 */
package com.seldafen.requ.features.help

import com.seldafen.base.user.help.survey.SurveyHelpOption
import kotlinx.serialization.Serializable

@Serializable
data class LocalHelpSurveyOption(
    val id: Long? = null,
    val questionId: Long? = null,
    val optionId: String? = null,
    val optionText: String? = null,
    val language: String? = null,
    val sortId: Int? = 0
) {
    /**
     * Ids that are not numeric become null: for example, "12" gives 12 and "abc" gives null.
     */
    constructor(option: SurveyHelpOption) : this(
        id = option.id.toLongOrNull(),
        questionId = option.questionId.toLongOrNull(),
        optionId = option.optionId,
        optionText = option.optionText,
        language = option.language,
        sortId = option.orderNo
    )
}
