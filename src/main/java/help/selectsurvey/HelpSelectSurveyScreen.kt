/*
 * Shows a screen for choosing a survey, backed by a Hilt-provided HelpSelectSurveyViewModel.
 * HelpSelectSurveyScreen wires the model to a stateless content layer, passing down its survey
 * list and its click handlers. The content draws a top bar above a lazy list of survey blocks.
 * Survey taps go to onSurveyClick, while both the system back button and the bar's close icon call
 * onBackClick.
 */
package help.selectsurvey

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.activity.compose.BackHandler
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.modifiers.screenPaddings
import app.compose.state.SurveyItem
import com.seldafen.requ.features.help.select_survey.HelpSelectSurveyViewActionEffect
import com.seldafen.requ.features.help.select_survey.HelpSelectSurveyViewModel
import app.compose.state.rememberAPFlingBehavior
import app.compose2.closeTopBar as APCloseTopBar
import app.compose2.surveyBlock
import app.theme.AppDimens
import app.theme.appColors

@Composable
internal fun HelpSelectSurveyScreen(
    model: HelpSelectSurveyViewModel = hiltViewModel(),
) {
    // Routing system back to the same handler as the top bar icon keeps both exits on one code
    // path in the model.
    BackHandler(
        onBack = model::onBackClick,
    )

    HelpSelectSurveyViewActionEffect(model)

    // Because this is a SnapshotStateList, adding, removing or reordering its entries recomposes
    // the list below without any other signal.
    val surveys = model.surveys

    HelpSelectSurveyContent(
        surveys = surveys,
        onSurveyClick = model::onSurveyClick,
        onBackClick = model::onBackClick,
    )
}

@Composable
private fun HelpSelectSurveyContent(
    surveys: SnapshotStateList<SurveyItem>,
    onSurveyClick: (SurveyItem) -> Unit,
    onBackClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .background(appColors().windowBackground)
            .fillMaxWidth()
            .screenPaddings(true, false),
    ) {
        APCloseTopBar(
            modifier = Modifier
                .padding(top = AppDimens.space16)
                .padding(horizontal = AppDimens.space16),
            title = "Select survey",
            showBackIcon = true,
            onCloseClick = onBackClick,
        )

        SurveyListContent(
            surveys = surveys,
            onSurveyClick = onSurveyClick,
            modifier = Modifier.padding(top = AppDimens.space16),
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun SurveyListContent(
    surveys: SnapshotStateList<SurveyItem>,
    onSurveyClick: (SurveyItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    val listState = rememberLazyListState()

    LazyColumn(
        modifier = modifier,
        state = listState,
        flingBehavior = rememberAPFlingBehavior(),
        contentPadding = PaddingValues(horizontal = AppDimens.space16),
        verticalArrangement = Arrangement.spacedBy(AppDimens.space16),
    ) {
        // Items are keyed by survey id, so ids must be unique: a duplicate key makes LazyColumn
        // throw. Stable keys also let animateItemPlacement animate a moved survey instead of
        // treating it as a new item.
        items(
            items = surveys,
            key = { survey -> survey.id },
        ) { survey ->
            Box(
                modifier = Modifier.animateItemPlacement(),
            ) {
                surveyBlock(
                    item = survey,
                    onSurveyClick = onSurveyClick,
                )
            }
        }

        // This empty trailing item still gets one space16 gap from spacedBy after the last survey.
        // Its fixed key shares the key space with survey ids and must not equal any of them.
        item(key = "BottomSpacer") {}
    }
}
