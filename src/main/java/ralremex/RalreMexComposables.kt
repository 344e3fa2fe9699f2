/*
 * Holds the composable lambdas shared by the route and its screen: the route body that shows
 * RalreMexScreen, a spacer placed last in the case list, an empty slot and the trailing icon of
 * each case row.
 */
package ralremex

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import app.compose.modifiers.screenPaddings
import app.compose2.APNextIcon as NextIcon
import app.theme.AppColors2
import app.theme.AppDimens

internal object RalreMexComposables {

    /**
     * Used as the route content; it ignores the back stack entry and leaves RalreMexScreen to
     * obtain its own view model.
     */
    val routeContentLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        RalreMexScreen()
    }

    /**
     * The spacer has no size of its own, so its height comes only from screenPaddings with
     * navigation bar padding included.
     */
    val headerSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.screenPaddings(
                includeNavigationBarPadding = true
            )
        )
    }

    /**
     * Draws nothing; it fills a row's bottom slot so the row shows no bottom content.
     */
    val emptyPreviewLambda: @Composable () -> Unit = { }

    /**
     * Trailing icon for each case row, padded and sized with the same 16 spacing value.
     */
    val bottomBarLambda: @Composable () -> Unit = {
        NextIcon(
            uncheckedColor = AppColors2.grey244,
            checkedColor = AppColors2.grey117,
            modifier = Modifier
                .padding(start = AppDimens.space16)
                .size(AppDimens.space16)
        )
    }
}
