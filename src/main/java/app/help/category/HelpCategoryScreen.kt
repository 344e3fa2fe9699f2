/*
 * Renders one help category as a top bar over a rounded, clipped list of its questions, with
 * dividers between rows. HelpCategoryScreen collects the view model's state and sends both the
 * system back gesture and the close button to the same back handler. It also runs the action
 * effect and hands the model's question list and click handler to the stateless content. Each row
 * is clickable text capped at three lines that passes its own question to the callback.
 */
package app.help.category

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.modifiers.screenPaddings
import app.compose2.APClickableText
import app.compose2.APDivider
import app.compose2.closeTopBar
import app.theme.AppDimens
import app.theme.AppFonts
import app.theme.AppShapes
import app.theme.appColors
import com.seldafen.base.user.help.HelpCategoryQuestion
import com.seldafen.requ.R
import com.seldafen.requ.features.help.category.HelpCategoryViewActionEffect
import com.seldafen.requ.features.help.category.HelpCategoryViewModel

/**
 * Holds no state of its own; because it reads viewState.value here, a changed title recomposes the
 * top bar.
 */
@Composable
private fun HelpCategoryContent(
    viewState: State<HelpCategoryViewState>,
    items: SnapshotStateList<HelpCategoryQuestion>,
    onHelpCategoryQuestionClick: (HelpCategoryQuestion) -> Unit,
    onBackClick: () -> Unit
) {
    Column(
        Modifier
            .background(appColors().windowBackground)
            .fillMaxWidth()
            .screenPaddings(handleStatusBar = true, includeNavigationBarPadding = true)
    ) {
        // If the page title resolves to "Help" and the state title is "Billing", the bar reads
        // "Help > Billing".
        closeTopBar(
            modifier = Modifier
                .padding(top = AppDimens.space16)
                .padding(horizontal = AppDimens.space16),
            title = "${stringResource(id = R.string.help_page_title)} > ${viewState.value.title}",
            true,
            onCloseClick = onBackClick
        )

        // Clipping to the shape comes before the background, so the box colour fills only the
        // rounded area inside the outer padding.
        LazyColumn(
            Modifier
                .padding(AppDimens.space16)
                .graphicsLayer {
                    clip = true
                    shape = AppShapes.mediumShape
                }
                .background(appColors().containerBoxBackground)
        ) {
            // Keys are question ids, so rows keep their identity when the list changes; ids must
            // be unique, because LazyColumn rejects duplicate keys.
            itemsIndexed(
                items = items,
                key = { _, item -> item.id }
            ) { index, item ->
                HelpCategoryQuestionItem(item, onHelpCategoryQuestionClick)
                // Divider between questions, not after the last one
                if (index != items.size - 1) {
                    APDivider(
                        modifier = Modifier
                            .padding(start = AppDimens.space16, end = AppDimens.space16),
                        color = appColors().containerBoxDivider
                    )
                }
            }
        }
    }
}

/** Colour and text style of a question row. */
private object HelpCategoryItemStyle {
    /**
     * The colour is a composable getter because theme colours can only be read during composition,
     * while the font style is a plain value.
     */
    val color: Color @Composable get() = appColors().text.default
    val style = AppFonts.body
}

@Composable
private fun HelpCategoryQuestionItem(item: HelpCategoryQuestion, onClick: (HelpCategoryQuestion) -> Unit) {
    // The minimum height keeps even one-line questions at least AppDimens.space48 tall.
    APClickableText(
        text = item.text,
        color = HelpCategoryItemStyle.color,
        style = HelpCategoryItemStyle.style,
        modifier = Modifier.sizeIn(minHeight = AppDimens.space48),
        maxLines = 3,
        onClick = { onClick.invoke(item) }
    )
}

@Composable
internal fun HelpCategoryScreen(
    model: HelpCategoryViewModel = hiltViewModel()
) {
    val viewState = model.viewState.collectAsState()
    // System back and the close button both call onBackClick, so the two paths behave the same.
    BackHandler(onBack = model::onBackClick)
    HelpCategoryViewActionEffect(model)
    HelpCategoryContent(viewState, model.items, model::onHelpCategoryQuestionClick, model::onBackClick)
}
