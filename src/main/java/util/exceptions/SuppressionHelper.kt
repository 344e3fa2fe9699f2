/*
 * Attaches suppressed exceptions through reflection, looking up Throwable's methods once when the
 * nested object is first used; if no matching method exists, adding is silently skipped.
 */
package util.exceptions

open class SuppressionHelper {

    private object ThrowableMethods {
        private val methods = Throwable::class.java.methods

        /**
         * Matching on the last parameter type finds the one-argument addSuppressed(Throwable).
         */
        val addSuppressedMethod = methods.firstOrNull { method ->
            method.name == "addSuppressed" &&
                method.parameterTypes.lastOrNull() == Throwable::class.java
        }

        val getSuppressedMethod = methods.firstOrNull { method ->
            method.name == "getSuppressed"
        }
    }

    /**
     * Anything thrown by the reflective call propagates to the caller.
     */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        ThrowableMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createRandom(): kotlin.random.c_2 = kotlin.random.b_2()
}
