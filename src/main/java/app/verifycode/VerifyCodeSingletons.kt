/*
 * Keeps the verify-code screen's composable lambdas in one object. The navigation destination uses
 * the first one, which ignores the back-stack entry and shows VerifyCodeScreen. Previews use the
 * second one, which renders VerifyCodeContent with fixed sample state and callbacks that do
 * nothing.
 */
package app.verifycode

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import com.seldafen.base.Constants
import com.seldafen.base.account.phone.PhoneNumber

internal object VerifyCodeSingletons {
    val screenContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        VerifyCodeScreen()
    }

    val previewContent: @Composable () -> Unit = {
        VerifyCodeContent(
            rememberVerifyCodeState(),
            remember {
                // remember keeps this sample state across recompositions, and
                // isResendCodeTimePassed set to true makes isResendEnabled true.
                mutableStateOf(
                    VerifyCodeViewState(
                        phoneNumber = PhoneNumber(Constants.FALLBACK_COUNTRY, "60012345"),
                        isResendCodeTimePassed = true,
                    )
                )
            },
            {},
            {},
            { _, _ -> },
            { _ -> },
            { _ -> },
            {},
        )
    }
}
