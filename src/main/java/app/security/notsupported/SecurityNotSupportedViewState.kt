/*
 * Holds the screen's error type and in-progress flag. toString labels the flag isInProgress, which
 * differs from the property name.
 */
package app.security.notsupported

data class SecurityNotSupportedViewState(
    val type: String,
    val inProgress: Boolean = false,
) {
    override fun toString(): String {
        return "SecurityNotSupportedViewState(" +
                "type=$type, " +
                "isInProgress=$inProgress" +
                ")"
    }
}
