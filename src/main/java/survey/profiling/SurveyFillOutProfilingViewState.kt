/*
 * Immutable view state for the profiling screen that holds only the survey. Equality, hash and
 * text form depend on that single field.
 */
package survey.profiling

import com.seldafen.base.survey.Survey

class SurveyFillOutProfilingViewState(
    val survey: Survey?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SurveyFillOutProfilingViewState) return false
        if (survey != other.survey) return false
        return true
    }
    /**
     * A null survey hashes to 0.
     */
    override fun hashCode(): Int = (survey?.hashCode() ?: 0)
    override fun toString(): String = buildString {
        append("SurveyFillOutProfilingViewState")
        append("(")
        append("survey=")
        append(survey)
        append(")")
    }
}
