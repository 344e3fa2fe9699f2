/*
 * Maps the media-type strings found in option responses to enum entries.
 */
package com.seldafen.base.survey.question.option

enum class SurveyQuestionOptionMediaType(val value: String) {
    Unknown(""),
    RadioButton("RADIO_BUTTON"),
    CheckBox("CHECK_BOX"),
    TextField("TEXT_FIELD");

    companion object {
        /**
         * Returns the first entry whose value equals the string; null or unmatched strings give
         * Unknown.
         */
        fun byValue(value: String?) = entries
            .firstOrNull { it.value == value }
            ?: Unknown
    }
}
