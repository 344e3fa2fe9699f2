/*
 * Wraps an AnchoredDraggableState over three sheet values and adds show/hide and visibility on top
 * of it. It also recomputes the Hidden and FullyShown anchors from measured heights. updateAnchors
 * stores the sheet height in offsetState, and updatePeekAnchors reuses that height as the Hidden
 * offset. So updateAnchors has to run first, or Hidden stays at 0. The Saver keeps only
 * currentValue, so a restored sheet needs its anchors applied again.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.compose.state

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.unit.Density
import app.compose.state.BottomSheetState.BottomSheetValue.FullyShown
import app.compose.state.BottomSheetState.BottomSheetValue.Hidden

class BottomSheetState(
    private val confirmValueChange: (BottomSheetValue) -> Boolean,
    val anchoredDraggableState: AnchoredDraggableState<BottomSheetValue>,
) {
    /**
     * The last height passed to updateAnchors, and 0 until then; both anchor updates read it as
     * the Hidden offset.
     */
    private val offsetState: MutableFloatState = mutableFloatStateOf(0f)

    /**
     * Before any anchors exist the offset is NaN, and it is reported as 0.
     */
    internal val offset: Float
        get() = anchoredDraggableState.offset.takeIf { !it.isNaN() } ?: 0f

    val targetValue: BottomSheetValue
        get() = anchoredDraggableState.targetValue

    val currentValue: BottomSheetValue
        get() = anchoredDraggableState.currentValue

    /**
     * This always targets FullyShown, whatever the current value is.
     */
    suspend fun show() {
        anchoredDraggableState.animateTo(targetValue = FullyShown)
    }

    suspend fun hide() {
        val currentValue = anchoredDraggableState.currentValue
        // Nothing happens if the sheet is already Hidden or if the callback refuses Hidden.
        if (currentValue != Hidden && confirmValueChange(Hidden)) {
            anchoredDraggableState.animateTo(targetValue = Hidden)
        }
    }

    /**
     * peekHeight에 따른 anchors 업데이트(FullyShown 위치 갱신)
     */
    fun updatePeekAnchors(peekHeight: Int) {
        anchoredDraggableState.updateAnchors(
            newAnchors = DraggableAnchors {
                Hidden at offsetState.floatValue
                // With a sheet height of 800 and a peek of 500, FullyShown sits at 300; with a
                // peek of 1000 it is clamped to 0.
                FullyShown at (offsetState.floatValue - peekHeight.toFloat()).coerceAtLeast(0f)
            },
            newTarget = targetValue,
        )
    }

    /**
     * sheetHeight(실제로 표시된 height) 설정에 따른 anchors의 offset 업데이트
     */
    fun updateAnchors(sheetHeight: Int) {
        // updates anchor positions of sheet(Hidden, FullyShown)
        offsetState.floatValue = sheetHeight.toFloat()
        // Offset 0 is the fully expanded position and the sheet height is the collapsed one.
        // newTarget keeps the current target across the anchor swap.
        anchoredDraggableState.updateAnchors(
            newAnchors = DraggableAnchors {
                Hidden at offsetState.floatValue
                FullyShown at 0f
            },
            newTarget = targetValue,
        )
    }

    val isVisible: Boolean
        get() = anchoredDraggableState.currentValue != Hidden

    /**
     * Neither anchor update gives PartiallyShown an anchor, so it never becomes a resting point.
     */
    enum class BottomSheetValue { Hidden, PartiallyShown, FullyShown }

    companion object {
        /**
         * Restore builds a new draggable state with the same callback and density, starting from
         * the saved value.
         */
        fun Saver(
            confirmValueChange: (BottomSheetValue) -> Boolean,
            density: Density,
        ) = Saver<BottomSheetState, BottomSheetValue>(
            save = { it.anchoredDraggableState.currentValue },
            restore = {
                BottomSheetState(
                    confirmValueChange = confirmValueChange,
                    anchoredDraggableState = createAnchoredDraggableState(
                        initialValue = it,
                        confirmValueChange = confirmValueChange,
                        density = density,
                    ),
                )
            },
        )
    }
}
