/*
 * Maps status strings to enum entries by exact, case-sensitive match.
 */
package com.seldafen.base.survey

enum class SurveyStatus(val value: String) {
    Active("Active"),
    Expired("Expired"),
    Completed("Completed"),
    Unknown("");

    companion object {
        fun byValue(status: String?): SurveyStatus {
            // Null or unmatched input yields Unknown.
            return entries.firstOrNull { it.value == status } ?: Unknown
        }
    }
}
