package app.compose.state

import com.seldafen.base.survey.Survey
import com.seldafen.base.survey.SurveyType

object SurveyItemMapper {

    /**
     * A Marketing survey keeps only what opening it needs; every other survey becomes a Regular
     * block. Surveys from the "PROFILE" source (the initial survey's default) are profiling
     * surveys.
     */
    fun toSurveyItem(survey: Survey): SurveyItem =
        if (survey.type == SurveyType.Marketing) {
            SurveyItem.Marketing(id = survey.id, type = survey.type, url = survey.url)
        } else {
            SurveyItem.Regular(
                id = survey.id,
                type = survey.type,
                url = survey.url,
                cash = survey.cash,
                conversionStats = survey.conversionStats,
                feature = survey.feature,
                isProfilingEnabled = "PROFILE".equals(survey.source, ignoreCase = true),
            )
        }
}

fun Survey.toSurveyItem(): SurveyItem = SurveyItemMapper.toSurveyItem(this)
