/*
 * Maps survey type strings to enum entries by exact, case-sensitive match.
 */
package com.seldafen.base.survey

enum class SurveyType(val value: String) {
    Standard("Standard"),
    WebView("WebView"),
    Loading("Loading"),
    Marketing("Marketing"),
    Unknown("");

    companion object {
        fun byValue(type: String?): SurveyType {
            // The first matching entry wins, and null or unmatched input falls back to Unknown.
            return entries.firstOrNull {
                it.value == type
            } ?: Unknown
        }
    }

}
