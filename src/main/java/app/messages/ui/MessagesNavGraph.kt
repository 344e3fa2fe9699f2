package app.messages.ui

import androidx.navigation.NavGraphBuilder
import app.compose.state.addBottomSheetDestination
import app.navigation.Destination

/** The user's messages, opened as a bottom sheet. */
object MessagesNavGraph {
    fun addMessages(builder: NavGraphBuilder) {
        builder.addBottomSheetDestination(Destination.AppDestination.MessagesSheet.route) {
            MessagesScreen()
        }
    }
}
