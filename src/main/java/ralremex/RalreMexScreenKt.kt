/*
 * Renders a list of help cases driven by RalreMexViewModel. RalreMexScreen collects the view
 * model's state, routes system back and the view model's action effect, then hands the state, the
 * case list and the click callbacks to RalreMexContent. That lays out a close-style top bar titled
 * from the state's category text above a lazy list of clickable case rows with dividers between
 * them, ending in a spacer item.
 */
package ralremex

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.modifiers.screenPaddings
import app.compose2.APDivider
import app.compose2.APClickableText
import app.compose2.closeTopBar
import app.theme.AppColors2
import app.theme.AppDimens
import app.theme.appColors as colors
import com.seldafen.base.user.help.cases.HelpCase
import com.seldafen.requ.features.help.cases.RalreMexViewActionEffect
import com.seldafen.requ.features.help.cases.RalreMexViewModel
import state.HelpCasesState

/**
 * Takes the State object rather than its value, so state.value is read here and not in
 * RalreMexScreen.
 */
@Composable
private fun RalreMexContent(
    state: State<HelpCasesState>,
    cases: SnapshotStateList<HelpCase>,
    onHelpCaseClick: (HelpCase) -> Unit,
    onBackClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .background(colors().windowBackground)
            .fillMaxWidth()
            .screenPaddings(handleStatusBar = true),
        horizontalAlignment = Alignment.Start
    ) {
        // The close button here and the system back in RalreMexScreen both call the same
        // onBackClick.
        closeTopBar(
            title = state.value.categoryText,
            modifier = Modifier
                .background(colors().containerBoxBackground)
                .padding(AppDimens.space16),
            onCloseClick = onBackClick,
        )

        LazyColumn(
            modifier = Modifier
                .background(colors().windowBackground)
                .fillMaxWidth()
        ) {
            // Rows are keyed by HelpCase id so each row keeps its state when the list changes; ids
            // must be unique within cases, since duplicate keys make LazyColumn throw.
            itemsIndexed(
                items = cases,
                key = { _, item -> item.id }
            ) { index, item ->
                HelpCaseItem(item, onHelpCaseClick)

                // No divider after the last case
                if (index != cases.size - 1) {
                    // For three cases, indices 0 and 1 get a divider and index 2 does not, because
                    // cases.size - 1 is 2.
                    APDivider(
                        color = AppColors2.grey228,
                        modifier = Modifier.padding(start = AppDimens.space16, end = AppDimens.space16)
                    )
                }
            }

            // Placed after every case row, so the list ends with this spacer even when cases is
            // empty.
            item(key = "BottomSpacer", content = RalreMexComposables.headerSpacerLambda)
        }
    }
}

@Composable
private fun HelpCaseItem(
    item: HelpCase,
    onClick: (HelpCase) -> Unit
) {
    // Text is cut to three lines; minHeight is only a floor, so longer text makes the row taller.
    // A click passes the whole HelpCase to the callback.
    APClickableText(
        text = item.caseText,
        maxLines = 3,
        modifier = Modifier.sizeIn(minHeight = AppDimens.space8),
        onClick = { onClick(item) },
        rightSideComposable = RalreMexComposables.bottomBarLambda,
        bottomComposable = RalreMexComposables.emptyPreviewLambda
    )
}

/**
 * hiltViewModel scopes the view model to the current back stack entry, so it outlives
 * recompositions while the route stays on the stack.
 */
@Composable
internal fun RalreMexScreen(
    viewModel: RalreMexViewModel = hiltViewModel(),
) {
    val state = viewModel.viewState.collectAsState()

    // Replaces the default back behavior while this screen is shown, so the view model decides
    // what back does.
    BackHandler(onBack = viewModel::onBackClick)

    RalreMexViewActionEffect(viewModel)

    // cases is a SnapshotStateList read directly, so list edits recompose the list apart from
    // viewState.
    RalreMexContent(
        state = state,
        cases = viewModel.cases,
        onHelpCaseClick = viewModel::onHelpCaseClick,
        onBackClick = viewModel::onBackClick,
    )
}
