/*
 * Pads a screen at the top for the status bar and at the bottom for the taller of the navigation
 * bar and keyboard, each only when asked, then marks it as an accessibility traversal group. When
 * its inset reads zero, the navigation bar height comes from a system dimension instead.
 */
package app.compose.modifiers

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.ui.semantics.isTraversalGroup

@Composable
private fun navigationBarHeightFromResources(): Int {
    val context = LocalContext.current
    val resources = context.resources

    // Looks up the platform dimension by name; an id of zero or less means it was not found, so
    // the helper returns 0.
    val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (resourceId > 0) {
        resources.getDimensionPixelSize(resourceId)
    } else 0
}

fun Modifier.screenPaddings(
    handleStatusBar: Boolean = false,
    includeNavigationBarPadding: Boolean = false
) =
    composed {
        val density = LocalDensity.current

        val imePadding = if (includeNavigationBarPadding) {
            val bottomInset = WindowInsets.ime.getBottom(density)
            val bottomPadding = WindowInsets.navigationBars.getBottom(density)
            // Fall back to the system resource when the inset reports zero
            val actualBottomPadding = if (bottomPadding == 0) {
                navigationBarHeightFromResources()
            } else {
                bottomPadding
            }

            // maxOf gives one bottom padding, so a 48dp bar and a 300dp keyboard give 300dp, not
            // their sum.
            this.padding(
                bottom = maxOf(with(density) { actualBottomPadding.toDp() }, with(density) { bottomInset.toDp() })
            )
        } else {
            this
        }

        val statusBarsPadding = if (handleStatusBar) {
            this.padding(WindowInsets.statusBars.asPaddingValues(density))
        } else {
            this
        }

        // The traversal group lets accessibility services visit this screen's children together
        // without merging their semantics.
        statusBarsPadding.then(imePadding).semantics(mergeDescendants = false) {
            isTraversalGroup = true
        }
    }
