/*
 * Renders the not-supported error screen. The public entry takes a Hilt view model and collects
 * its state. It wires back handling, action effects and retry into the shared content builder. The
 * preview entry passes a given state straight to the same builder. The content maps the state's
 * type to an error and shows loading while a request is in progress.
 */
package app.security.notsupported

import androidx.activity.compose.BackHandler
import androidx.activity.compose.ReportDrawnWhen
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose2.ErrorContent as errorContent
import com.seldafen.base.app.APError
import com.seldafen.requ.features.account.security.not_supported.SecurityNotSupportedViewActionEffect
import com.seldafen.requ.features.account.security.not_supported.SecurityNotSupportedViewModel

@Composable
fun showScreen(model: SecurityNotSupportedViewModel = hiltViewModel()) {
    buildScreen(model)
}

@Composable
fun showContent(state: State<SecurityNotSupportedViewState>, onRetryClick: () -> Unit) {
    buildContent(state, onRetryClick)
}

@Composable
private fun buildScreen(model: SecurityNotSupportedViewModel) {
    // collectAsState makes each new view state recompose the content below.
    val state = model.viewState.collectAsState()
    BackHandler(onBack = model::back)
    SecurityNotSupportedViewActionEffect(viewModel = model)
    buildContent(state = state, onRetryClick = model::onRetryClick)
    // Marks the screen as fully drawn once nothing is in progress.
    ReportDrawnWhen { !state.value.inProgress }
}

@Composable
private fun buildContent(state: State<SecurityNotSupportedViewState>, onRetryClick: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // Any type other than "ip" or "country" falls back to the generic error. For example,
        // "vpn" shows SomethingWentWrong.
        val error = when(state.value.type) {
            "ip" -> APError.VpnNotPermitted
            "country" -> APError.CountryNotPermitted
            else -> APError.SomethingWentWrong
        }
        errorContent(
            error = error,
            onActionClick = onRetryClick,
            isLoading = state.value.inProgress,
        )
    }
}
