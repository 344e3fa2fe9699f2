/*
 * Holds a dialog button's label, click callback and visual type.
 */
package app.compose2

data class DialogButton(
    val text: String,
    val onClick: () -> Unit,
    val type: ButtonType
) {
    enum class ButtonType {
        Primary, Secondary, Tertiary
    }
}
