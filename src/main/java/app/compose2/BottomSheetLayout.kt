/*
 * Stacks the screen content, a scrim and a bottom-aligned sheet in one Box, in that drawing order,
 * so the sheet lies over the scrim and the scrim over the content. The navigator's sheet state
 * drives all three parts. Its visibility turns the scrim on, its offset moves the sheet, and its
 * anchored-drag state takes the vertical drags. A tap on the scrim hides the sheet from a
 * coroutine. Each time the sheet's size changes, its measured height goes back to the state as new
 * anchors.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.IntOffset
import app.compose.state.BottomSheetNavigator
import app.theme.AppShapes
import app.theme.appColors
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/** Draws [content] with the sheet of [navigator] over it, behind a scrim while it shows. */
@Composable
fun BottomSheetLayout(navigator: BottomSheetNavigator, textStyle: TextStyle, content: @Composable () -> Unit) {
    val sheetState = navigator.sheetState
    // The scrim's dismiss launches hide() in this scope, which is tied to this composition.
    val scope = rememberCoroutineScope()
    Box(Modifier.fillMaxSize()) {
        content()
        ScrimOverlay(
            enabled = sheetState.isVisible,
            color = appColors().modalProgressBackground,
            onDismiss = { scope.launch { sheetState.hide() } }
        )
        // The offset comes before the drag and background modifiers, so the drawn sheet and its
        // touch area move together by the state's offset, rounded to whole pixels.
        Column(
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .onSizeChanged { sheetState.updateAnchors(it.height) }
                .offset { IntOffset(0, sheetState.offset.roundToInt()) }
                .anchoredDraggable(sheetState.anchoredDraggableState, Orientation.Vertical)
                .background(appColors().windowLightBackground, AppShapes.topRoundedShape)
        ) {
            ProvideTextStyle(textStyle) { navigator.sheetContent(this) }
        }
    }
}
