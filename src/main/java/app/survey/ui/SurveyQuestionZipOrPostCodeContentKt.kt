/*
 * Renders a survey question that asks for a zip or post code as a text box, a detect button and an
 * optional hint, all read from the shared State<SurveyQuestionState>. Edits go out through
 * onTextChange and button presses through onClick; nothing here changes the state itself. One
 * FocusRequester is created per composition and attached to the text box. A launched effect then
 * requests focus, which works because effects run after the box and its focus modifier are
 * composed.
 */
package app.survey.ui

import app.compose.isLargeScale
import app.compose2.APTextBox
import app.compose2.DefaultSecondaryButton
import app.theme.AppDimens
import app.theme.AppFonts
import app.theme.appColors
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun SurveyQuestionZipOrPostCodeContent(viewState: State<SurveyQuestionState>, onTextChange: (String) -> Unit, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Remembered so the same requester survives recomposition; it must be the one attached in
    // drawPostCodeTextBox, or requestFocus has nothing to focus.
    val focusRequester: FocusRequester = remember { FocusRequester() }
    // With a large font scale the controls are stacked; otherwise the button sits beside the text box
    if (LocalDensity.current.isLargeScale) {
        Column(modifier.padding(0.dp, AppDimens.space24, 0.dp, 0.dp), Arrangement.Top, Alignment.CenterHorizontally) {
            drawPostCodeTextBox(focusRequester, viewState, onTextChange)
            Spacer(Modifier.height(AppDimens.space8))
            drawExplanationText(viewState)
            Spacer(Modifier.height(AppDimens.space16))
            // In the stacked layout the button fills the width; in the row it keeps its own width.
            drawDetectButton(viewState, onClick, Modifier.fillMaxWidth())
        }
    } else {
        Row(modifier.padding(0.dp, AppDimens.space24, 0.dp, 0.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the text box all the row width left after the spacer and the
            // button.
            drawPostCodeTextBox(focusRequester, viewState, onTextChange, Modifier.weight(1f))
            Spacer(Modifier.width(AppDimens.space8))
            drawDetectButton(viewState, onClick)
        }
        // These sit outside the Row, so they are placed by whatever layout the caller puts this
        // composable in.
        Spacer(Modifier.height(AppDimens.space8))
        drawExplanationText(viewState)
    }
    // Keyed on Unit, so focus is requested once when this enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit, { focusRequester.requestFocus() })
}

@Composable
private fun drawDetectButton(animatedSurveyQuestionState: State<SurveyQuestionState>, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val surveyQuestionState: SurveyQuestionState = animatedSurveyQuestionState.value
    // Horizontal content padding is narrowed to space12 while the question's questionId is passed
    // straight through.
    DefaultSecondaryButton(modifier.testTag("initialSurvey:detectAutomaticallyButton"), surveyQuestionState.questionId, null, contentPadding = PaddingValues(horizontal = AppDimens.space12), onClick = onClick)
}

@Composable
private fun drawExplanationText(animatedSurveyQuestionState: State<SurveyQuestionState>) {
    val surveyQuestionState: SurveyQuestionState = animatedSurveyQuestionState.value
    val hint = surveyQuestionState.hint
    // A null or empty hint draws nothing, but the spacer placed before this call is still drawn.
    if (!hint.isNullOrEmpty()) {
        Text(hint, Modifier.testTag("initialSurvey:explanationText"), appColors().text.explanationText, textAlign = TextAlign.Center, style = AppFonts.caption)
    }
}

@Composable
private fun drawPostCodeTextBox(focusRequester: FocusRequester, animatedSurveyQuestionState: State<SurveyQuestionState>, onTextChange: (String) -> Unit, modifier: Modifier = Modifier) {
    val surveyQuestionState: SurveyQuestionState = animatedSurveyQuestionState.value
    // A null answer or description becomes an empty string. A Text keyboard lets letters as well
    // as digits be typed.
    APTextBox(surveyQuestionState.answer?.text.orEmpty(), surveyQuestionState.description.orEmpty(), onTextChange, modifier.focusRequester(focusRequester).testTag("initialSurvey:postCodeTextBox"),
        label = surveyQuestionState.title, feedback = surveyQuestionState.style,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text))
}
