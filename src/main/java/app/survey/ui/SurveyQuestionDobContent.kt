/*
 * Shows a year-month wheel picker for the date question and passes each picked date straight to
 * onDateChange.
 */
package app.survey.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.compose2.APYearMonthWheelPicker
import com.seldafen.base.util.DateHolder

@Composable
fun SurveyQuestionDobContent(
    viewState: State<SurveyQuestionState>,
    onDateChange: (DateHolder) -> Unit,
    modifier: Modifier = Modifier
) {
    // viewState is not read here; the caller's modifier is kept and a test tag is added to it.
    APYearMonthWheelPicker(
        onDateChange = onDateChange,
        modifier = modifier.testTag("initialSurvey:datePicker")
    )
}
