/*
 * Lists every option of the question as a selection button in a top-aligned column spaced by
 * space8. Whether a button is selected comes from the state's answer id. A click reports the
 * option id and then plays a haptic pulse.
 */
package app.survey.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.testTag
import app.compose2.defaultSelectionButton
import app.theme.AppDimens
import com.seldafen.base.survey.question.option.SurveyQuestionOptionMediaType

@Composable
fun SurveyQuestionSingleChoiceContent(
    viewState: State<SurveyQuestionState>,
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // This is read during composition because a composition local can't be read inside the click
    // lambda.
    val hapticFeedback: HapticFeedback = LocalHapticFeedback.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppDimens.space8, Alignment.Top),
        horizontalAlignment = Alignment.Start
    ) {
        // Only RadioButton options are marked selectable. For example, with answer id "b", only
        // option "b" shows as selected.
        viewState.value.options.forEach { option ->
            defaultSelectionButton(
                modifier = Modifier.testTag("initialSurvey:selection" + option.optionId),
                text = option.optionText,
                selectable = option.optionMediaType == SurveyQuestionOptionMediaType.RadioButton,
                selected = viewState.value.hasAnswerWithId(option.optionId),
                enabled = true,
                onClick = {
                    onClick(option.optionId)
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                }
            )
        }
    }
}
