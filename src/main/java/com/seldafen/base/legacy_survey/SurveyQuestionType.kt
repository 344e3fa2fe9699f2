/*
 * Pairs each survey question type with a string value; byValue returns Unknown when no value
 * matches, including null.
 */
package com.seldafen.base.legacy_survey

enum class SurveyQuestionType(val value: String) {
    Information("INFORMATION"), SingleChoice("SINGLE_CHOICE"), DateOfBirth("DOB"),
    ZipCode("ZIP_CODE"), PostalCode("POST_CODE"),
    Unknown("");

    companion object {
        fun byValue(value: String?): SurveyQuestionType = entries.find { it.value == value } ?: Unknown
    }
}
