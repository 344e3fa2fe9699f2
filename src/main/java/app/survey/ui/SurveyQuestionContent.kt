/*
 * Renders the body of one survey question and picks a layout from the state's media type. Each
 * branch reads the same viewState and sends user input to one of three callbacks. Choice clicks
 * send an option id, month-year and postal code input send answer text, and the detect button
 * fires onDetectAutomaticallyClick.
 */
package app.survey.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme.AppDimens
import app.theme.AppFonts
import app.theme.appColors
import com.seldafen.base.survey.question.SurveyQuestionMediaType
import com.seldafen.base.util.DateHolder

@Composable
fun SurveyQuestionContent(
    viewState: State<SurveyQuestionState>,
    onSurveyQuestionAnswerChoiceClick: (String) -> Unit,
    onSurveyQuestionAnswerTextChange: (String) -> Unit,
    onDetectAutomaticallyClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // viewState.value is read during composition, so the branch is chosen again whenever the
        // state's value changes.
        when (viewState.value.mediaType) {
            // NoChoice shows only the prompt as explanatory text, and no callback is wired.
            SurveyQuestionMediaType.NoChoice -> {
                Text(
                    text = viewState.value.prompt,
                    modifier = Modifier
                        .padding(top = 72.dp, bottom = AppDimens.space24)
                        .testTag("initialSurvey:noChoiceExplanationText"),
                    color = appColors().text.explanationText,
                    style = AppFonts.body
                )
            }

            SurveyQuestionMediaType.SingleChoice -> {
                SurveyQuestionSingleChoiceContent(
                    viewState = viewState,
                    onClick = onSurveyQuestionAnswerChoiceClick,
                    modifier = Modifier.padding(bottom = AppDimens.space20)
                )
            }

            SurveyQuestionMediaType.MonthYear -> {
                // The picked date is formatted as month-year text before it reaches the shared
                // text callback, so the caller receives a string, not a DateHolder.
                SurveyQuestionDobContent(
                    viewState = viewState,
                    onDateChange = { date: DateHolder ->
                        onSurveyQuestionAnswerTextChange(
                            date.formatAsMonthYearForBackend()
                        )
                    },
                    modifier = Modifier.padding(top = AppDimens.space24)
                )
            }

            SurveyQuestionMediaType.PostalCode -> {
                // The postal code field shares the text callback with the date branch, and its
                // extra click goes to the detect callback.
                SurveyQuestionZipOrPostCodeContent(
                    viewState = viewState,
                    onTextChange = onSurveyQuestionAnswerTextChange,
                    onClick = onDetectAutomaticallyClick
                )
            }

            // Unknown and every other media type draw nothing, which leaves an empty column.
            SurveyQuestionMediaType.Unknown -> {}

            else -> {}
        }
    }
}
