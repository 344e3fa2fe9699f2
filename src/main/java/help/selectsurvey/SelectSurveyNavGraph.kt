package help.selectsurvey

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.navigation.Destination

/** The route where the user picks the survey a help request is about. */
object SelectSurveyNavGraph {
    fun addSelectSurvey(builder: NavGraphBuilder) {
        builder.composable(Destination.AppDestination.HelpSelectSurvey.route) {
            HelpSelectSurveyScreen()
        }
    }
}
