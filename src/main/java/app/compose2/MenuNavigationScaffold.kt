/*
 * Lays out a navigation host above a menu bar, and both draw with one shared MenuShape instance.
 * The custom layout measures the bar first and passes its height to the navigation content as
 * bottom padding, so the nav graph builder can inset its screens. Both regions are measured with
 * loose constraints, and the content is placed at the top-left corner.
 */
package app.compose2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.compose.menu.MenuBar
import app.compose.shape.MenuShape
import app.compose.shape.menuSurface
import app.compose.state.MenuNavigationScaffoldState
import app.compose.state.NavTab
import app.theme.appColors

@Composable
fun APMenuNavigationScaffold(
    state : MenuNavigationScaffoldState,
    startDestination : String,
    onMenuItemClick : (NavTab) -> Unit,
    navGraphBuilder : NavGraphBuilder.(innerPadding : PaddingValues) -> Unit,
    modifier : Modifier = Modifier,
    navController : NavHostController = rememberNavController()
){
    // remember keeps the same shape object across recompositions, so the surface and the menu bar
    // keep drawing with one instance.
    val shape = remember {
        MenuShape()
    }
    // The builder lambda inside is re-created only when navGraphBuilder or the padding changes,
    // for example when the bar's measured height changes.
    MenuScaffoldLayout(
        content = { innerPaddingValues ->
            NavHost(
                navController = navController,
                startDestination = startDestination,
                modifier = Modifier.menuSurface(
                    shape = shape,
                    color = appColors().containerBoxBackground,
                    elevation = 25.dp
                ),
                builder = remember(navGraphBuilder, innerPaddingValues) {
                    { navGraphBuilder(innerPaddingValues) }
                }
            )
        },
        bottomBar = {
            MenuBar(
                menuState = state.getSelectedMenuState(),
                onMenuItemClick = onMenuItemClick,
                shape = shape
            )
        },
        modifier = modifier,
    )
}

@Composable
private fun MenuScaffoldLayout(
    content: @Composable (PaddingValues) -> Unit,
    bottomBar: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    SubcomposeLayout(modifier) { constraints ->
        val layoutWidth = constraints.maxWidth
        val layoutHeight = constraints.maxHeight

        // Zero minimums let the bar and content measure smaller than the parent, e.g. a 56-pixel
        // bar in an 800-pixel parent, instead of being stretched to fill it.
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)

        val bottomBarPlaceables = subcompose(NavigationRegion.BottomBar, bottomBar)
            .map { it.measure(looseConstraints) }

        // With no bar children the height falls back to 0, which gives zero padding and places any
        // bar at y equal to layoutHeight.
        val bottomBarHeight = bottomBarPlaceables.maxByOrNull { it.height }?.height ?: 0

        // The navigation content gets the bottom bar's height as bottom padding
        val bodyContentPlaceables = subcompose(NavigationRegion.NavigationContent) {
            // The pixel height is converted to dp with the layout's density.
            val innerPadding = PaddingValues(bottom = bottomBarHeight.toDp())
            content(innerPadding)
        }.map { it.measure(looseConstraints) }

        layout(layoutWidth, layoutHeight) {
            // Content is placed first, so the bar, placed later, draws on top of it.
            bodyContentPlaceables.forEach { it.place(0, 0) }

            bottomBarPlaceables.forEach {
                // With layoutHeight 800 and a bar height of 56, the bar's top lands at y 744.
                it.place(0, layoutHeight - bottomBarHeight)
            }
        }
    }
}
