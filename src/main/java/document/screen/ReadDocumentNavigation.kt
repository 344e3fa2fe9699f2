/*
 * Registers a bottom-sheet destination for reading a document and reads back its "document" string
 * argument. addToGraph declares that argument as a string on the ReadDocumentSheet route and hosts
 * ReadDocumentScreen with the caller's sheet state. resolveDocumentType later maps the same
 * saved-state key to a DocumentType entry.
 */
package document.screen

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.compose.state.BottomSheetState
import app.compose.state.addBottomSheetDestination
import app.navigation.Destination.AppDestination
import com.seldafen.base.Constants

object ReadDocumentNavigation {

    fun resolveDocumentType(savedStateHandle: SavedStateHandle): Constants.DocumentType? {
        val value = savedStateHandle.get<String>("document")
        // Matches the exact enum name, so a missing key or an unknown or differently cased name
        // gives null instead of throwing.
        return Constants.DocumentType.entries.find { it.name == value }
    }

    fun addToGraph(
        builder: NavGraphBuilder,
        sheetState: BottomSheetState,
    ) {
        builder.addBottomSheetDestination(
            route = AppDestination.ReadDocumentSheet.route,
            arguments = listOf(
                navArgument("document") {
                    // Declared as a string, which is why resolveDocumentType reads the "document"
                    // key as String.
                    type = NavType.StringType
                },
            ),
            content = {
                ReadDocumentScreen(
                    sheetState = sheetState,
                )
            }
        )
    }
}
