/*
 * Maps each of the four code field kinds to its own focus requester, so callers can move focus to
 * a field by its kind.
 */
package app.verifycode

import androidx.compose.ui.focus.FocusRequester

internal class FocusRequesters(
    val firstFocusRequester: FocusRequester,
    val secondFocusRequester: FocusRequester,
    val thirdFocusRequester: FocusRequester,
    val fourthFocusRequester: FocusRequester,
) {
    /**
     * The when has no else branch, so it must cover every kind, and adding a kind requires a new
     * branch here.
     */
    fun focusRequesterFor(field: VerifyCodeKind) =
        when (field) {
            VerifyCodeKind.CodeOne -> firstFocusRequester
            VerifyCodeKind.CodeTwo -> secondFocusRequester
            VerifyCodeKind.CodeThree -> thirdFocusRequester
            VerifyCodeKind.CodeFour -> fourthFocusRequester
        }
}
