/*
 * Adds the Surveys tab route to a navigation graph while it is built. The padding given at build
 * time is captured once and passed to every SurveysScreen this route shows.
 */
package surveys

import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.navigation.Destination

/** The Surveys tab in the home tab graph. */
object SurveysNavGraph {
    fun addToGraph(builder: NavGraphBuilder, innerPaddingValues: PaddingValues) {
        builder.composable(Destination.TabDestination.TabSurveys.route) {
            SurveysScreen(innerPaddingValues = innerPaddingValues)
        }
    }
}
