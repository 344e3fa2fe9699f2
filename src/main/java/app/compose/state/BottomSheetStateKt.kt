/*
 * Builds the remembered BottomSheetState and its AnchoredDraggableState with fixed physics: 300 ms
 * tween snaps, exponential decay flings, a threshold of half the anchor distance, and a velocity
 * threshold of peekHeight in pixels. The Saver reaches the same factory through
 * createAnchoredDraggableState, so restored and fresh states behave the same.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.compose.state

import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.state.BottomSheetState.BottomSheetValue

/**
 * This is used here only as the fling velocity threshold; at density 2 it becomes 1000 px.
 */
internal val peekHeight: Dp = 500.dp

/**
 * Lets BottomSheetState.Saver build the same configuration as the initial composition path.
 */
internal fun createAnchoredDraggableState(
    initialValue: BottomSheetValue,
    confirmValueChange: (BottomSheetValue) -> Boolean,
    density: Density,
): AnchoredDraggableState<BottomSheetValue> = createDraggableState(
    initialValue = initialValue,
    confirmValueChange = confirmValueChange,
    density = density,
)

@Composable
fun rememberBottomSheetState(
    density: Density = LocalDensity.current,
    initialValue: BottomSheetValue = BottomSheetValue.Hidden,
    confirmValueChange: (BottomSheetValue) -> Boolean = { true },
): BottomSheetState {
    // initialValue가 바뀌면 상태를 새로 만든다
    return key(initialValue) {
        // key(initialValue) recreates this only when initialValue changes; a new density or
        // callback still reuses it.
        val anchoredDraggableState = remember {
            createDraggableState(
                initialValue = initialValue,
                confirmValueChange = confirmValueChange,
                density = density,
            )
        }
        // On first composition this wraps the remembered draggable state. After a restore, the
        // Saver supplies a new one built from the saved value.
        rememberSaveable(
            initialValue,
            confirmValueChange,
            density,
            saver = BottomSheetState.Saver(
                confirmValueChange = confirmValueChange,
                density = density,
            ),
        ) {
            BottomSheetState(
                confirmValueChange = confirmValueChange,
                anchoredDraggableState = anchoredDraggableState,
            )
        }
    }
}

private fun createDraggableState(
    initialValue: BottomSheetValue,
    confirmValueChange: (BottomSheetValue) -> Boolean,
    density: Density,
): AnchoredDraggableState<BottomSheetValue> {
    val animationSpec = tween<Float>(durationMillis = 300)
    // positionalThreshold settles past the midpoint: with an 800 px gap between anchors, the
    // threshold is 400 px.
    return AnchoredDraggableState(
        initialValue = initialValue,
        positionalThreshold = { distance: Float -> distance * 0.5f },
        velocityThreshold = { with(density) { peekHeight.toPx() } },
        snapAnimationSpec = animationSpec,
        decayAnimationSpec = exponentialDecay(),
        confirmValueChange = confirmValueChange,
    )
}
