/*
 * A shared zero-argument callback that does nothing, used as a parameter default.
 */
package app.compose2

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
