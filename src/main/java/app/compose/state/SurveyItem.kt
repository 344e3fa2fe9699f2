package app.compose.state

import com.seldafen.base.survey.SurveyConversionStats
import com.seldafen.base.survey.SurveyType
import com.seldafen.base.user.payment.Cash

/**
 * One block of a survey list. The id keys the block in lazy lists; the type picks the screen that
 * opens the survey.
 */
sealed interface SurveyItem {
    val id: String
    val type: SurveyType

    /** A survey to take: the block shows its reward, length and rating; feature goes to analytics. */
    data class Regular(
        override val id: String,
        override val type: SurveyType,
        val url: String?,
        val cash: Cash,
        val conversionStats: SurveyConversionStats,
        val feature: String?,
        val isProfilingEnabled: Boolean,
    ) : SurveyItem

    /** An offer that only links out; it has no reward to show. */
    data class Marketing(
        override val id: String,
        override val type: SurveyType,
        val url: String?,
    ) : SurveyItem

    /** A survey shown as its image. */
    data class Standard(
        override val id: String,
        val surveyType: SurveyType,
        val imageUrl: String,
    ) : SurveyItem {
        override val type: SurveyType get() = surveyType
    }

    /** A block with no survey yet, drawn as a loading placeholder. */
    data class Empty(override val id: String) : SurveyItem {
        override val type: SurveyType get() = SurveyType.Loading
    }
}
