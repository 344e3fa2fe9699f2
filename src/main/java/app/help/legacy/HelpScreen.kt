/*
 * Shows the help home. HelpScreen takes a HelpViewModel from Hilt and passes it to the stateless
 * HelpScreenContent, which draws a close top bar over a clipped, rounded list of the view model's
 * categories. System back and the close button both go to onBackClick, and a row click hands its
 * category to onHelpCategoryClick. Because the list reads a SnapshotStateList, changes to the
 * categories recompose the rows.
 */
package app.help.legacy

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.modifiers.screenPaddings
import app.compose2.APClickableText
import app.compose2.APDivider
import app.compose2.closeTopBar
import app.theme.AppDimens
import app.theme.AppShapes
import app.theme.appColors
import com.seldafen.base.user.help.HelpCategory
import com.seldafen.requ.R
import com.seldafen.requ.features.help.HelpViewActionEffect
import com.seldafen.requ.features.help.HelpViewModel

/** The help home: the categories of the help questions; a click opens a category or the open cases. */
@Composable
fun HelpScreen(viewModel: HelpViewModel = hiltViewModel()) {
    // System back calls the same view model method as the close button.
    BackHandler(onBack = viewModel::onBackClick)
    HelpViewActionEffect(viewModel)
    HelpScreenContent(viewModel.categories, viewModel::onHelpCategoryClick, viewModel::onBackClick)
}

@Composable
fun HelpScreenContent(
    categories: SnapshotStateList<HelpCategory>,
    onCategoryClick: (HelpCategory) -> Unit,
    onBackClick: () -> Unit,
) {
    Column(
        Modifier
            .background(appColors().windowBackground)
            .fillMaxWidth()
            .screenPaddings(handleStatusBar = true, includeNavigationBarPadding = true)
    ) {
        closeTopBar(
            modifier = Modifier
                .padding(top = AppDimens.space16)
                .padding(horizontal = AppDimens.space16),
            title = stringResource(R.string.help_page_title),
            onCloseClick = onBackClick,
        )
        // The clip comes before the background, so the container color is drawn with the medium
        // rounded corners.
        LazyColumn(
            Modifier
                .padding(AppDimens.space16)
                .clip(AppShapes.mediumShape)
                .background(appColors().containerBoxBackground)
        ) {
            // Rows are keyed by category id, so a row keeps its state when categories move. Ids
            // must be unique, since duplicate keys make a lazy list throw.
            itemsIndexed(items = categories, key = { _, item -> item.id }) { index, item ->
                APClickableText(
                    text = item.text,
                    onClick = { onCategoryClick(item) },
                    rightSideComposable = HelpScreenComposables.lambda3,
                    bottomComposable = HelpScreenComposables.lambda2,
                )
                // A divider follows every row but the last, so three categories show two dividers
                // and an empty list shows none.
                if (index != categories.size - 1) {
                    APDivider(
                        modifier = Modifier.padding(horizontal = AppDimens.space16),
                        color = appColors().containerBoxDivider,
                    )
                }
            }
        }
    }
}
