package document.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.compose.LocalNavController
import app.compose.finishIfNoBackStack
import app.logging2.findActivity
import com.seldafen.requ.features.document.DocumentAction
import com.seldafen.requ.features.document.ReadDocumentViewModel

/** Handles the document sheet's actions: GoBack closes the sheet, or the activity at the root. */
@Composable
fun ReadDocumentViewModel.observeDocumentEffects() {
    val navController = LocalNavController.current
    val activity = LocalContext.current.findActivity()
    observeActions { action ->
        if (action is DocumentAction.GoBack && activity != null) navController.finishIfNoBackStack(activity)
    }
}
