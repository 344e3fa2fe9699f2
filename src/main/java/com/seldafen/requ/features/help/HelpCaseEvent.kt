/*
 * Events that either show a help case, which may be null, or report an error alert resource.
 */
package com.seldafen.requ.features.help

import com.seldafen.base.app.StringResource
import com.seldafen.base.user.help.cases.HelpCase

sealed class HelpCaseEvent {
    data class ShowHelpCase(val helpCase: HelpCase?) : HelpCaseEvent()
    data class ShowError(val alertRes: StringResource) : HelpCaseEvent()
}
