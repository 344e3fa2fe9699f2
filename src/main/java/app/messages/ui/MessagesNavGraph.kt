package app.messages.ui

import androidx.navigation.NavGraphBuilder
import app.compose.state.addBottomSheetDestination
import app.navigation.Destination.AppDestination

object MessagesNavGraph {
    /** Adds the messages list as a bottom sheet at AppDestination.MessagesSheet. */
    fun addMessages(builder: NavGraphBuilder) {
        builder.addBottomSheetDestination(AppDestination.MessagesSheet.route) { MessagesScreen() }
    }
}
