/*
 * Shows a document's title and HTML body inside a bottom sheet. ReadDocumentScreen collects view
 * state from a Hilt view model and routes back presses to it. It also creates one scroll state
 * that is shared by the content, its scrollbar, the scroll-back button and the effect that resets
 * scrolling. The content is composed only once the view state holds a document.
 */
package document.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.modifiers.screenPaddings
import app.compose.modifiers.verticalScrollbar
import app.compose.state.BottomSheetState
import app.compose.state.BottomSheetState.BottomSheetValue
import app.compose2.ScrollBackFloatingButton
import app.compose2.DomText as bodyText
import app.compose2.handleTopBar
import app.theme.AppDimens
import app.theme.appColors
import com.seldafen.base.config.document.Document
import com.seldafen.requ.features.document.ReadDocumentViewModel

// Scrolls the content back to the top once the sheet is no longer fully shown.
@Composable
private fun BottomSheetScrollCloseEffect(
    scrollState: ScrollState,
    sheetState: BottomSheetState,
) {
    // derivedStateOf makes this value change only when the fully-shown flag flips, not on every
    // other sheet state change.
    val isSheetStateFullyShown by remember {
        derivedStateOf {
            sheetState.currentValue == BottomSheetValue.FullyShown
        }
    }
    // Keyed on the boolean, so the effect restarts only on a transition. Any change away from
    // FullyShown animates back to the top, so the sheet reopens at the start of the text.
    LaunchedEffect(isSheetStateFullyShown) {
        if (!isSheetStateFullyShown) {
            scrollState.animateScrollTo(0)
        }
    }
}

@Composable
private fun ReadDocumentContent(
    scrollState: ScrollState,
    document: Document,
) {
    Column(
        modifier = Modifier.screenPaddings(
            includeNavigationBarPadding = true,
        )
    ) {
        handleTopBar(
            modifier = Modifier.padding(
                start = AppDimens.space16,
                end = AppDimens.space16,
            ),
            title = document.title
        )
        Box {
            // Modifiers placed before verticalScroll act on the fixed viewport: the top corner
            // clip and the scrollbar stay put. Those placed after it act on the scrolling content.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = AppDimens.space16,
                        top = AppDimens.topSpacing,
                        end = AppDimens.space16,
                    )
                    .graphicsLayer {
                        // Rounds only the viewport's top corners by 6dp, so text scrolling past
                        // the top is cut to that curve.
                        clip = true
                        shape = RoundedCornerShape(
                            topStart = 6.dp,
                            topEnd = 6.dp,
                        )
                    }
                    .verticalScrollbar(
                        scrollState = scrollState,
                        color = appColors().containerBoxDivider,
                        padding = PaddingValues(
                            top = AppDimens.space16,
                            end = AppDimens.space16,
                            bottom = AppDimens.space28,
                        ),
                    )
                    .verticalScroll(scrollState)
                    .padding(
                        bottom = AppDimens.space16
                    )
                    .graphicsLayer {
                        // Applied after the 16dp bottom padding, so this clip and the background
                        // end 16dp above the content's scroll end, and the rounded bottom corners
                        // appear only at the end of the text.
                        clip = true
                        shape = RoundedCornerShape(
                            bottomEnd = 6.dp,
                            bottomStart = 6.dp
                        )
                    }
                    .background(appColors().windowBackground)
            ) {
                // The body is passed as HTML, not plain text.
                bodyText(
                    htmlText = document.body,
                    modifier = Modifier.padding(AppDimens.space16)
                )
            }
            // Declared after the Column inside the Box, so it draws above the text at the
            // bottom-end corner. It reads the same scrollState as the content.
            ScrollBackFloatingButton(
                scrollState = scrollState,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .navigationBarsPadding()
                    .padding(bottom = AppDimens.space28),
            )
        }
    }
}

@Composable
fun ReadDocumentScreen(
    sheetState: BottomSheetState,
    model: ReadDocumentViewModel = hiltViewModel(),
) {
    val viewState by model.viewState.collectAsState()
    model.observeDocumentEffects()
    // Back presses go to the view model instead of the default navigation handling.
    BackHandler(onBack = model::onBackClick)
    // Remembered here rather than in ReadDocumentContent, so the sheet effect and the content act
    // on one scroll position.
    val scrollState = rememberScrollState()

    BottomSheetScrollCloseEffect(
        scrollState = scrollState,
        sheetState = sheetState
    )

    // While the document is null, nothing is drawn in the sheet apart from the effects above.
    viewState.document?.let {

        ReadDocumentContent(
            scrollState = scrollState,
            document = it
        )
    }
}
