/*
 * Builds the logged-in home UI around a HomeViewModel. HomeScreen collects the view state and
 * creates three shared objects: a bottom-sheet state, an outer nav controller that can show sheet
 * routes, and a plain controller for the tab scaffold. It publishes these and the view model
 * through composition locals. MainNavHost registers every feature route on the outer controller,
 * and its Host route embeds HomeNavigationScaffold, which hosts the wallet, surveys and menu tab
 * graphs on the inner controller. Back presses and menu clicks go to the view model.
 */
package app.logging

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.compose.LocalBackStackEntry
import app.compose.LocalNavController
import app.compose2.APMenuNavigationScaffold
import app.compose2.BottomSheetLayout
import ralremex.RalreMexNavGraph
import app.help.category.HelpCategoryNavGraph
import app.help.legacy.HelpNavigation
import app.menu.MenuTabNavGraph
import app.messages.ui.MessagesNavGraph
import app.navigation.Destination
import app.payment.screen.PaymentNavigation
import app.theme.AppFonts
import app.wallet.WalletNavigation
import app.wallet.moretransactions.MoreTransactionsNavGraph
import com.seldafen.requ.features.home.HomeViewActionEffect
import com.seldafen.requ.features.home.HomeViewModel
import app.compose.state.BottomSheetState
import app.compose.state.MenuNavigationScaffoldState
import app.compose.state.rememberBottomSheetNavigator
import app.compose.state.rememberBottomSheetState
import app.compose.state.rememberMenuNavigationScaffoldState
import com.seldafen.requ.features.notification.settings.NotificationSettingsNavigation
import document.screen.ReadDocumentNavigation
import features.cashout.CashoutNavGraph
import features.home.invite.InviteNavGraph
import help.selectsurvey.SelectSurveyNavGraph
import help.textanswer.HelpTextAnswerNavigation
import survey.profiling.ProfilingNavigation
import surveys.SurveysNavGraph

/**
 * Reading this outside HomeScreen's provider throws, because the default factory calls error.
 */
val LocalHomeViewModel: ProvidableCompositionLocal<HomeViewModel> =
    staticCompositionLocalOf { error("Not provided") }

@Composable
fun HomeScreen(viewModel: HomeViewModel) {
    // Each new viewState emission recomposes the screen; the by delegate reads the current State
    // value.
    val viewState by viewModel.viewState.collectAsState()

    // The sheet starts Hidden; this one state object is shared by the sheet navigator and the
    // document route.
    val sheetState = rememberBottomSheetState(initialValue = BottomSheetState.BottomSheetValue.Hidden)
    // Built from sheetState and then passed into rememberNavController, so these three lines must
    // keep this order.
    val bottomSheetNavigator = rememberBottomSheetNavigator(sheetState)
    val navController = rememberNavController(bottomSheetNavigator)
    // A second controller without the sheet navigator, used only by the tab scaffold inside the
    // Host route.
    val scaffoldNavController = rememberNavController()

    // LocalBackStackEntry is given the scaffold controller, not the outer one, so descendants that
    // read it reach the tab graph.
    CompositionLocalProvider(
        LocalNavController provides navController,
        LocalBackStackEntry provides scaffoldNavController,
        LocalHomeViewModel provides viewModel
    ) {
        // Back presses are handled by onBackClick instead of the default behaviour.
        BackHandler(onBack = viewModel::onBackClick)

        HomeViewActionEffect(viewModel)

        BottomSheetLayout(
            navigator = bottomSheetNavigator,
            textStyle = AppFonts.body
        ) {
            // The content inside BottomSheetLayout is what the sheet navigator draws its sheets
            // over.
            MainNavHost(
                state = viewState,
                navController = navController,
                scaffoldNavController = scaffoldNavController,
                sheetState = sheetState,
                viewModel = viewModel
            )
        }
    }
}

@Composable
private fun MainNavHost(
    state: HomeViewState,
    navController: NavHostController,
    scaffoldNavController: NavHostController,
    sheetState: BottomSheetState,
    viewModel: HomeViewModel,
    modifier: Modifier = Modifier,
) {
    // Until loggedIn is true, nothing is composed here and no routes are registered.
    if (!state.loggedIn) return
    // With the default state, the outer host opens Host, and the scaffold then starts at
    // selectedTab.route.
    val startRoute = state.startDestination.route
    val tabStartRoute = state.selectedTab.route
    // The scaffold state is remembered from selectedMenu.
    val renderMenu = rememberMenuNavigationScaffoldState(state.selectedMenu)
    NavHost(
        navController = navController,
        startDestination = startRoute,
        modifier = modifier
    ) {
        NotificationSettingsNavigation.addToGraph(this, canGoBack = true)
        HelpNavigation.addHelpDestination(this)
        HelpCategoryNavGraph.addHelpCategory(this)
        HelpTextAnswerNavigation.addRoute(this)
        SelectSurveyNavGraph.addSelectSurvey(this)
        RalreMexNavGraph.addRalreMex(this)
        MessagesNavGraph.addMessages(this)
        // The document sheet gets the same sheetState the outer navigator uses, so it acts on the
        // one shared sheet.
        ReadDocumentNavigation.addToGraph(this, sheetState)
        ProfilingNavigation.registerRoute(this)
        // A sheet route: only this outer controller has the bottom-sheet navigator.
        MoreTransactionsNavGraph.addTo(this)
        CashoutNavGraph.addCashout(this)
        InviteNavGraph.registerRoute(this)
        PaymentNavigation.addPaymentDestination(this)
        // The Host route embeds the tab scaffold, so the tab graphs sit nested inside the outer
        // graph.
        composable(Destination.TabDestination.Host.route) {
            HomeNavigationScaffold(
                state = renderMenu,
                startRoute = tabStartRoute,
                navController = scaffoldNavController,
                viewModel = viewModel
            )
        }
    }
}

@Composable
private fun HomeNavigationScaffold(
    state: MenuNavigationScaffoldState,
    startRoute: String,
    navController: NavHostController,
    viewModel: HomeViewModel,
) {
    // Each tab graph receives the scaffold's inner padding values, and menu item clicks are
    // forwarded to the view model.
    APMenuNavigationScaffold(
        state = state,
        startDestination = startRoute,
        onMenuItemClick = viewModel::onMenuItemClick,
        navGraphBuilder = { innerPaddingValues ->
            WalletNavigation.addToGraph(
                this,
                innerPaddingValues
            )
            SurveysNavGraph.addToGraph(this, innerPaddingValues)
            MenuTabNavGraph.addToGraph(this, innerPaddingValues)
        },
        navController = navController
    )
}
