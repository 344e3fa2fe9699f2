package app.compose.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.nativeCanvas

fun Modifier.drawLayered(block: ContentDrawScope.() -> Unit) = drawWithContent {
    saveLayerAndDraw(this) { block() }
}

// Runs the block inside a saved canvas layer and restores the canvas afterwards
private fun saveLayerAndDraw(drawScope: ContentDrawScope, block: ContentDrawScope.() -> Unit) {
    val canvas = drawScope.drawContext.canvas.nativeCanvas
    val saveCount = canvas.saveLayer(null, null)
    drawScope.block()
    // Restoring to the saved count also pops any saves made inside block.
    canvas.restoreToCount(saveCount)
}
