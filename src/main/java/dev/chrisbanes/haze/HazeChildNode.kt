/*
 * Keeps one lazily created HazeEffect in step with a node by binding it to the current HazeState
 * on attach, unbinding on detach, and copying the position in root and size into it in f0.
 * setState and setShape only store values; m2 then pushes the shape into the effect and rebinds
 * when the state differs from C.
 */
package dev.chrisbanes.haze

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.toSize
import blur.HazeEffect
import blur.HazeState
import app.ui.node.z_2

internal class HazeChildNode(
    private var state: HazeState,
    private var shape: Shape,
) : Modifier.Node(), z_2 {

    /**
     * Created on first use with the shape at that moment; later shape changes reach it only
     * through m2.
     */
    private val B: HazeEffect by lazy { HazeEffect(shape = getShape()) }

    // The state the effect is currently registered with, if any
    private var C: HazeState? = null

    override fun onAttach() {
        i2()
    }

    override fun onDetach() {
        j2()
    }

    override fun f0(
        coordinates: LayoutCoordinates
    ) {
        k2().position = coordinates.positionInRoot()
        k2().size = coordinates.size.toSize()
    }

    private fun i2() {
        state.bind(effect = k2())
        C = state
    }

    private fun j2() {
        // Unbinds from C, the state bound earlier, not from state, which setState may already have
        // replaced.
        C?.unbind(effect = k2())
        C = null
    }

    private fun k2(): HazeEffect = B
    fun getShape(): Shape = shape

    fun setShape(shape: Shape) {
        this@HazeChildNode.shape = shape
    }

    fun m2() {
        k2().shape = getShape()
        // A new state triggers exactly one unbind and rebind here; a shape-only change just
        // updates the effect.
        if (state != C) {
            j2()
            i2()
        }
    }

    fun setState(state: HazeState) {
        this.state = state
    }

    /**
     * Equality and hashCode both use only state and shape.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HazeChildNode) return false
        if (state != other.state) return false
        if (shape != other.shape) return false
        return true
    }

    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + shape.hashCode()
        return result
    }

    override fun toString(): String = "HazeChildNode(state=$state, shape=$shape)"
}
