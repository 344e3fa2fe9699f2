/*
 * Lists legacy question media types; byName maps null or unmatched names to Unknown.
 */
package com.seldafen.base.legacy_survey

enum class LegacySurveyQuestionMediaType {
    Unknown, MC001, MA001, MA002, OE001, OE002, DP001;

    companion object {
        fun byName(name: String?): LegacySurveyQuestionMediaType = entries.find { it.name == name } ?: Unknown
    }
}
