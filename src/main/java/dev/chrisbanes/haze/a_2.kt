/*
 * Appends a HazeChildNodeElement built from the given state and shape, which defaults to
 * RectangleShape, to this modifier chain.
 */
package dev.chrisbanes.haze

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import blur.HazeState

fun Modifier.a(state: HazeState, shape: Shape = RectangleShape): Modifier = this.then(HazeChildNodeElement(state, shape))
