/*
 * Maps a response's media type string to a known kind; null or unmatched strings yield Unknown.
 */
package com.seldafen.base.survey.question

enum class SurveyQuestionMediaType(val value: String) {
    Unknown(""),
    NoChoice("NO_CHOICE"),
    SingleChoice("SINGLE_CHOICE"),
    MonthYear("MMYYYY"),
    PostalCode("POSTAL_CODE");

    companion object {
        fun byValue(value: String?): SurveyQuestionMediaType {
            return entries.find { it.value == value } ?: Unknown
        }
    }
}
