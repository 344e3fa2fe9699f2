package login.screen

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.navigation.Destination

object LoginNavGraph {
    /**
     * Adds the login screen at Destination.AuthDestination.Login.route with the graph's default transitions.
     */
    fun loginGraph(builder: NavGraphBuilder) {
        builder.composable(Destination.AuthDestination.Login.route, content = LoginScreenLambdas.loginScreenRoute)
    }
}
