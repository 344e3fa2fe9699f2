package app.compose.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import e0.H_2

fun Modifier.drawLayered(block: g0.c_2.() -> Unit) = drawWithContent {
    saveLayerAndDraw(this) { block() }
}

// Runs the block inside a saved canvas layer and restores the canvas afterwards
private fun saveLayerAndDraw(drawScope: g0.c_2, block: g0.c_2.() -> Unit) {
    val canvas = H_2.d(drawScope.W0().g())
    val saveCount = canvas.saveLayer(null, null)
    drawScope.block()
    // Restoring to the saved count also pops any saves made inside block.
    canvas.restoreToCount(saveCount)
}
