/*
 * Holds one code field's text, focus requester and enabled flag together.
 */
package app.verifycode

import androidx.compose.ui.focus.FocusRequester

private data class CodeEntry(
    val text: String,
    val focusRequester: FocusRequester,
    val enabled: Boolean,
)
