/*
 * Registers the verify-code screen in a navigation graph with three string arguments, and reads
 * those same arguments back from saved state into a PhoneNumber. The argument names in the two
 * methods must match.
 */
package app.verifycode

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.navigation.Destination
import com.seldafen.base.account.phone.PhoneNumber

object VerifyCodeNavigation {
    fun registerDestination(builder: NavGraphBuilder) {
        builder.composable(
            route = Destination.PhoneDestination.VerifyCode.route,
            arguments = listOf(
                navArgument("phoneCode") { type = NavType.StringType },
                navArgument("phoneNumber") { type = NavType.StringType },
                navArgument("countryCode") {
                    type = NavType.StringType
                    nullable = true
                },
            ),
            content = VerifyCodeSingletons.screenContent,
        )
    }

    fun readPhoneNumber(savedStateHandle: SavedStateHandle): PhoneNumber {
        // Each !! throws a NullPointerException when its key is missing, so call this only with
        // state that holds all three arguments.
        val phoneCode: String = savedStateHandle["phoneCode"]!!
        val phoneNumber: String = savedStateHandle["phoneNumber"]!!
        val countryCode: String = savedStateHandle["countryCode"]!!
        return PhoneNumber(phoneCode, phoneNumber, countryCode)
    }
}
