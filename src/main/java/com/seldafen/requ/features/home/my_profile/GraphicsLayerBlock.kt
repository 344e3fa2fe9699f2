package com.seldafen.requ.features.home.my_profile

import androidx.compose.ui.graphics.GraphicsLayerScope
import app.theme.AppShapes

// Clips a section card to the medium shape.
internal object GraphicsLayerBlock : (GraphicsLayerScope) -> Unit {
    /**
     * A singleton object passes the same layer block on every recomposition.
     */
    override fun invoke(scope: GraphicsLayerScope) {
        scope.clip = true
        scope.shape = AppShapes.mediumShape
    }
}
