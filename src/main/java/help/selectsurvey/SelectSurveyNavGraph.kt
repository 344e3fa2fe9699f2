/*
 * Registers the help flow's survey-selection screen as a plain full-screen composable destination,
 * declared with no navigation arguments, in the caller's navigation graph.
 */
package help.selectsurvey

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.navigation.Destination

object SelectSurveyNavGraph {

    /** Maps the HelpSelectSurvey route to HelpSelectSurveyScreen. */
    fun addSelectSurvey(builder: NavGraphBuilder) {
        builder.composable(route = Destination.AppDestination.HelpSelectSurvey.route) {
            HelpSelectSurveyScreen()
        }
    }
}
