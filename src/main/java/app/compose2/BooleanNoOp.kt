/*
 * A shared callback that takes a Boolean and does nothing.
 */
package app.compose2

internal object BooleanNoOp : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = Unit
}
