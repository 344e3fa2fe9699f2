/*
 * Bundles four focus requesters into one FocusRequesters that survives recomposition; a caller may
 * pass its own requesters in place of new ones.
 */
@file:JvmName("VerifyCodeStateKt")

package app.verifycode

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester

@Composable
internal fun rememberVerifyCodeState(
    firstFocusRequester: FocusRequester = FocusRequester(),
    secondFocusRequester: FocusRequester = FocusRequester(),
    thirdFocusRequester: FocusRequester = FocusRequester(),
    fourthFocusRequester: FocusRequester = FocusRequester(),
): FocusRequesters = remember {
    // With no keys, remember runs this once, so requesters passed on later recompositions are
    // ignored.
    FocusRequesters(firstFocusRequester, secondFocusRequester, thirdFocusRequester, fourthFocusRequester)
}
