/*
 * Holds six composable lambdas, each drawing a fixed set of top bar variants with empty click
 * handlers, so each can be passed wherever a composable slot is expected. The first three draw a
 * single icon with the shared icon background and tint colors. The last three stack several bars
 * in a centered column spaced by space16. No state is shared, so the lambdas can be invoked in any
 * order.
 */
package app.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppColors2
import app.theme.AppDimens

object TopBarComposables {

    val topBarSlot1 = @Composable {
        APBackIcon(AppColors2.iconBackground, AppColors2.iconTint)
    }

    /**
     * Draws the same back icon as topBarSlot1.
     */
    val topBarSlot2 = @Composable {
        APBackIcon(AppColors2.iconBackground, AppColors2.iconTint)
    }

    val topBarSlot3 = @Composable {
        APNextIcon(AppColors2.iconBackground, AppColors2.iconTint)
    }

    val topBarSlot4 = @Composable {
        Column(
            verticalArrangement = Arrangement.spacedBy(space = AppDimens.space16),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            titleTopBar(title = "Small title") {}
            // Places this title of over 100 characters under the short one, so both lengths render
            // in one column.
            titleTopBar(
                title = "This is a TopBar title that is a bit longer in size, This is a TopBar title that is a bit longer in size",
            ) {}
        }
    }

    val topBarSlot5 = @Composable {
        // This is the only column here that sets a background, grey244, behind its bars.
        Column(
            modifier = Modifier.background(color = AppColors2.grey244),
            verticalArrangement = Arrangement.spacedBy(space = AppDimens.space16),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            //Close
            closeTopBar(title = null) {}
            // This differs from the bar above only by showBackIcon, so the two versions render
            // side by side.
            closeTopBar(title = null, showBackIcon = true) {}
            closeTopBar(title = "This is a TopBar title that is a bit longer in size, This is a TopBar title that is a bit longer in size") {}

            //Handle
            handleTopBar()
            // Adds the long title to the handle bar, which the call above draws without any title.
            handleTopBar(title = "This is a TopBar title that is a bit longer in size, This is a TopBar title that is a bit longer in size")
        }
    }

    val topBarSlot6 = @Composable {
        Column(
            verticalArrangement = Arrangement.spacedBy(space = AppDimens.space16),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Stacks the progress values 0, 20 and 100, each with a no-op back handler and
            // trailing callback.
            progressTopBar(progress = 0, onBackClick = {}) {}
            progressTopBar(progress = 20, onBackClick = {}) {}
            progressTopBar(progress = 100, onBackClick = {}) {}
        }
    }
}
