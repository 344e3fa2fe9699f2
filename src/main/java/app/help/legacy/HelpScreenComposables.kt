/*
 * Holds composable lambdas as stored values. The first one is the navigation content for the help
 * route: it shows the help screen and ignores the back stack entry it receives.
 */
package app.help.legacy

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import app.compose2.APNextIcon as nextIcon
import app.theme.AppColors2 as AppColors
import app.theme.AppDimens
import com.seldafen.base.user.help.HelpCategory
import com.seldafen.base.user.help.HelpQuestion

object HelpScreenComposables {

    val lambda1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        HelpScreen()
    }

    val lambda2: @Composable () -> Unit = {
    }

    /**
     * Next icon drawn blue when checked and grey when unchecked, with space16 start padding and a
     * space16 square size.
     */
    val lambda3: @Composable () -> Unit = {
        nextIcon(
            checkedColor = AppColors.blue,
            uncheckedColor = AppColors.grey244,
            modifier = Modifier
                .padding(start = AppDimens.space16)
                .size(AppDimens.space16)
        )
    }

    /**
     * Feeds the content five fixed labels, each turned into a help-case category with "en" as the
     * language. The list is a snapshot state list, and both callbacks do nothing.
     */
    val lambda4: @Composable () -> Unit = {
        HelpScreenContent(
            listOf("Open cases", "Surveys", "Payments", "Referrals", "Other")
                .map { HelpCategory(it, it, "en", HelpQuestion.Type.HelpCase) }
                .toMutableStateList(),
            { },
            { },
        )
    }
}
