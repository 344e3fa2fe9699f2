/*
 * InviteViewActionEffect carries out invite-screen actions against the host activity: alerts,
 * sharing, copying, opening a browser, opening a document sheet and going back. Failures in
 * sharing and opening the browser are reported back to InviteViewModel through onShareError and
 * onOpenWebBrowserError. Back is handed to the home view model from a composition local instead of
 * being handled by a nav controller.
 */
package com.seldafen.requ.features.home.invite

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.compose.LocalNavController as appNavControllerLocal
import app.logging.LocalHomeViewModel as homeViewModelLocal
import app.logging2.findFragmentActivity
import app.logging2.ErrorDisplayUtils
import browser.CustomTabLauncher
import app.navigation.Destination
import com.seldafen.requ.R

@Composable
internal fun InviteViewActionEffect(
    viewModel: InviteViewModel
) {
    val activity = LocalContext.current.findFragmentActivity()
    val homeViewModel = homeViewModelLocal.current
    val appNavController = appNavControllerLocal.current

    viewModel.observeActions { viewAction ->
        // Actions are ignored while no host activity is available
        if (activity == null) return@observeActions

        // Inside with(activity), the calls to this and getString resolve against the activity.
        with(activity) {
            when (viewAction) {
                is InviteViewAction.ShowAlert -> {
                    ErrorDisplayUtils.showAlert(this, ErrorDisplayUtils.getMessage(this, viewAction.res), viewAction.type)
                }

                is InviteViewAction.Share -> {
                    // The share text is the invite title string, then a space, then the link; for
                    // example, a title "Join" and link "L" give "Join L".
                    val shareText = "${getString(R.string.share_invite_title)} ${viewAction.referralLink}"
                    CustomTabLauncher(this).shareLink(
                        content = shareText,
                        title = getString(R.string.share_invite_dialog_title),
                        error = { cause -> viewModel.onShareError(viewAction.referralLink, cause) }
                    )
                }

                is InviteViewAction.Copy -> {
                    CustomTabLauncher(this).copyToClipboard(viewAction.value)
                }

                is InviteViewAction.OpenWeb -> {
                    CustomTabLauncher(this).openWebBrowser(
                        url = viewAction.url,
                        error = viewModel::onOpenWebBrowserError
                    )
                }

                is InviteViewAction.GoToDocument -> {
                    // The sheet receives the document type's enum constant name as its argument.
                    Destination.AppDestination.ReadDocumentSheet.navigateWithArgs(
                        appNavController,
                        viewAction.documentType.name
                    )
                }

                // GoBack is a data object, so it is matched by equality without an is check.
                InviteViewAction.GoBack -> {
                    homeViewModel.onTabBackClick()
                }
            }
        }
    }
}
