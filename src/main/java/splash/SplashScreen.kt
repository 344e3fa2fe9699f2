/*
 * Shows the splash state as a full-screen box that centers error content, with a retry action
 * forwarded to the view model. SplashScreen collects the view model's state and runs
 * SplashViewActionEffect before drawing.
 */
package splash

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose2.ErrorContent as errorContent
import com.seldafen.requ.features.splash.SplashViewActionEffect
import com.seldafen.requ.features.splash.SplashViewModel

@Composable
private fun splashContent(state: State<SplashViewState>, listener: () -> Unit) {
    Box(
            Modifier.fillMaxSize(),
            Alignment.Center
    ) {
        // With no error the box stays empty; progress drives the error view's loading flag.
        state.value.error?.apply {
            errorContent(
                    this,
                    onActionClick = {
                        listener()
                    },
                    isLoading = state.value.progress
            )
        }
    }
}

@Composable
fun SplashScreen(viewModel: SplashViewModel) {
    val state = viewModel.viewState.collectAsState()

    SplashViewActionEffect(viewModel)

    splashContent(state) {
        viewModel.onRetryClick()
    }
}
