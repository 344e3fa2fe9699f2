/*
 * Derives a star score, its text, a star rating and a length bucket from a survey's incidence rate
 * and length in minutes, all computed once at construction.
 */
package com.seldafen.base.survey

import java.util.Locale

data class SurveyConversionStats(
    val lengthM: Int, // LOI in minutes
    val incidenceRate: Int,
    val isUnknown: Boolean = false
) {
    enum class StarRating {
        Excellent,
        VeryGood,
        Good,
        Poor,
        Bad
    }

    enum class Length {
        VeryShort,
        Short,
        Medium,
        Long,
        VeryLong
    }

    companion object {
        private const val INCIDENCE_MULTIPLIER = 100
        const val MAX_STARS = 5
    }

    /**
     * Maps incidence on a 0–100 scale to 0–5 stars, e.g. 85 gives 4.25.
     */
    val stars = incidenceRate.toDouble() * MAX_STARS / INCIDENCE_MULTIPLIER

    /**
     * Locale.ROOT keeps a dot separator: 4.25 becomes "4.3/5", and 80 gives "4.0", trimmed to
     * "4/5".
     */
    val starsText: String = "%.1f".format(Locale.ROOT, stars)
        .removeSuffix(".0")
        .plus("/")
        .plus("%d".format(MAX_STARS))

    /**
     * Ranges share the endpoints 4.0 and 3.0, so the earlier branch wins: 4.0 is VeryGood and 3.0
     * is Good.
     */
    val starRating: StarRating = when (stars) {
        in 4.41..5.0 -> StarRating.Excellent
        in 4.0..4.4 -> StarRating.VeryGood
        in 3.0..4.0 -> StarRating.Good
        in 2.0..3.0 -> StarRating.Poor
        else -> StarRating.Bad
    }

    /**
     * Anything outside 0..45, including negative minutes, lands in VeryLong.
     */
    val length: Length = when (lengthM) {
        in 0..5 -> Length.VeryShort
        in 6..12 -> Length.Short
        in 13..24 -> Length.Medium
        in 25..45 -> Length.Long
        else -> Length.VeryLong
    }
}
