/*
 * Draws the help answer screen: a top bar titled by the answer, and, once an answer exists, a
 * scrolling rounded card holding its text. TextAnswerScreen binds a Hilt view model by collecting
 * its view state, routing both the system back gesture and the top bar's close click to
 * onBackClick, and running the view model's action effect. HelpTextAnswerContent exposes the same
 * stateless layout for callers that own their state, such as the fixed sample in
 * HelpTextAnswerSingletons.
 */
package help.textanswer

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.modifiers.screenPaddings
import app.compose2.APText as AppText
import app.compose2.closeTopBar
import app.theme.AppDimens
import app.theme.AppFonts
import app.theme.AppShapes
import app.theme.appColors
import com.seldafen.requ.features.help.text_answer.HelpTextAnswerViewActionEffect
import com.seldafen.requ.features.help.text_answer.HelpTextAnswerViewModel

/**
 * Reads state.value during composition, so it redraws whenever the state changes. The outer column
 * pads only for the status bar, while the inner card adds the navigation bar padding.
 */
@Composable
private fun TextAnswerContent(state: State<HelpTextAnswerViewState>, onBackClick: () -> Unit) {
    Column(
        modifier = Modifier
            .background(
                color = appColors().windowBackground,
            )
            .fillMaxWidth()
            .screenPaddings(
                handleStatusBar = true,
                includeNavigationBarPadding = false,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val answer = state.value.answer
        // Falls back to an empty title while answer is null, so the top bar is still drawn.
        val title = answer?.title.orEmpty()
        closeTopBar(
            modifier = Modifier
                .padding(top = AppDimens.space16)
                .padding(horizontal = AppDimens.space16),
            title = title,
            showBackIcon = true,
            onCloseClick = onBackClick,
        )
        // Without an answer no card is drawn; the null check also lets answer.text be read as
        // non-null below.
        if (answer != null) {
            // The first space16 padding acts as an outer margin and the last, applied after the
            // background, insets the text inside the card.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .verticalScroll(rememberScrollState())
                    .padding(AppDimens.space16)
                    .screenPaddings(
                        handleStatusBar = false,
                        includeNavigationBarPadding = true,
                    )
                    .graphicsLayer {
                        // Clipping to the shape here rounds the background that follows in the
                        // chain.
                        clip = true
                        shape = AppShapes.mediumShape
                    }
                    .background(appColors().containerBoxBackground)
                    .padding(AppDimens.space16),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                AppText(
                    text = answer.text,
                    style = AppFonts.body,
                )
            }
        }
    }
}

@Composable
private fun TextAnswerScreen(
    viewModel: HelpTextAnswerViewModel = hiltViewModel<HelpTextAnswerViewModel>(),
) {
    // Passes the State object rather than its value, so reads happen inside the content.
    val state = viewModel.viewState.collectAsState()
    // System back goes through the view model, the same path as the close icon.
    BackHandler {
        viewModel.onBackClick()
    }
    HelpTextAnswerViewActionEffect(viewModel)
    TextAnswerContent(state, viewModel::onBackClick)
}

/**
 * Public stateless entry: no view model or BackHandler is involved, so the caller handles back.
 */
@Composable
fun HelpTextAnswerContent(
    state: State<HelpTextAnswerViewState>,
    onBackClick: () -> Unit,
) {
    TextAnswerContent(state, onBackClick)
}

/**
 * By default, the view model comes from Hilt, scoped to the nearest ViewModelStoreOwner.
 */
@Composable
fun HelpTextAnswerScreen(
    viewModel: HelpTextAnswerViewModel = hiltViewModel<HelpTextAnswerViewModel>(),
) {
    TextAnswerScreen(viewModel)
}
