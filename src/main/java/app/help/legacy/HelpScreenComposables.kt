package app.help.legacy

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import app.compose2.APNextIcon as nextIcon
import app.theme.AppColors2 as AppColors
import app.theme.AppDimens
import com.seldafen.base.user.help.HelpCategory
import com.seldafen.base.user.help.HelpQuestion

object HelpScreenComposables {

    /**
     * Navigation uses this as the content of the help destination.
     */
    val lambda1 = composableLambdaInstance(1640324993, false) { _, _ ->
        HelpScreen()
    }

    val lambda2 = composableLambdaInstance(-1369303401, false) {
    }

    val lambda3 = composableLambdaInstance(231862646, false) {
        nextIcon(
            iconColor = AppColors.blueDark,
            buttonColor = AppColors.grey,
            modifier = Modifier
                .padding(start = AppDimens.space16)
                .size(AppDimens.space16)
        )
    }

    /**
     * Fixed English categories, each label passed as both of the first two HelpCategory arguments;
     * the two callbacks do nothing.
     */
    val lambda4 = composableLambdaInstance(1791388799, false) { _ ->
        HelpScreenContent(
            listOf("Open cases", "Surveys", "Payments", "Referrals", "Other")
                .map { HelpCategory(it, it, "en", HelpQuestion.Type.HelpCase) }
                .toMutableStateList(),
            { },
            { },
        )
    }
}
