/*
 * A stateless () -> Boolean that always answers false, shared as one instance.
 */
package app.route

internal object FalseSupplier : () -> Boolean {
    override fun invoke() = false
}
