/*
 * Shows a Compose splash screen inside the AndroidX system splash and hands out the launching
 * intent's deep-link data. The view model is built through an assisted factory, so that factory
 * must be assigned before anything reads the view model. Reading the data clears the intent's URI.
 */
package com.seldafen.requ.features.splash

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.seldafen.base.app.provider.DeepLinkProvider
import splash.SplashScreen as splashScreen
import app.theme.AppTheme

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseSplashActivity(), DeepLinkProvider {

    /**
     * The view model is created on first access, which happens during composition in onCreate, so
     * assistedFactory must already be set by then.
     */
    private val viewModel: SplashViewModel by viewModels {
        SplashViewModel.ProviderFactory(assistedFactory, this)
    }

    lateinit var assistedFactory: SplashViewModel.Factory

    // region ComposeUI
    @Composable
    private fun splashContent() = AppTheme {
        splashScreen(viewModel)
    }
    // endregion

    override val data: DeepLinkProvider.Data? get() {
        // A URI string takes priority and carries the extras with it; extras alone give a Data
        // with a null link; with neither, the result is null.
        val data = intent.dataString?.let {
            DeepLinkProvider.Data(it, intent.extras)
        } ?: intent.extras?.let {
            DeepLinkProvider.Data(null, it)
        }

        // clear data in intent to avoid further retrieval
        intent.data = null

        return data
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen runs before super.onCreate, as the AndroidX splash library requires.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)

        ComposeView(this).let {
            it.setContent { splashContent() }
            setContentView(it)
        }

        // keep the system splash screen until the view state has a result
        splashScreen.setKeepOnScreenCondition { viewModel.currentValue.progress }
    }
}
