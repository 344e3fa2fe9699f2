package com.seldafen.requ.features.account.security.verify_code_resend

import app.compose.state.StatusIcon
import com.seldafen.base.app.StringResource

/**
 * Actions handled by GalraLiaViewActionEffect; each one needs an Activity to run.
 */
sealed class GalraLiaViewAction {
    data object GoBack : GalraLiaViewAction()
    data class ShowAlert(
        val res: StringResource,
        val type: StatusIcon,
    ) : GalraLiaViewAction()
}
