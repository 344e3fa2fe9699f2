/*
 * Lists survey sources with their string codes and resolves a code back to its entry.
 */
package com.seldafen.base.survey

enum class SurveySource(val value: String) {
    Cint("CINT"),
    Lucid("LUCID"),
    Ssi("SSI"),
    Dynata("DYNATA"),
    Pollfish("POLLFISH"),
    A("A"),
    PS("PS"),
    MC("MC"),
    Inbrain("INBRAIN"),
    Offers("OFFERS"),
    Unknown("");

    companion object {
        /**
         * Exact, case-sensitive match; null or unmatched values give Unknown.
         */
        fun byValue(value: String?): SurveySource =
            SurveySource.entries.firstOrNull { it.value == value } ?: Unknown
    }
}
