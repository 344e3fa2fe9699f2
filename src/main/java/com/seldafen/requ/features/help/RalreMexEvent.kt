/*
 * Events that deliver either an untyped help case list or an error's string resource id.
 */
package com.seldafen.requ.features.help

import com.seldafen.base.app.StringResource

sealed class RalreMexEvent {
    data class ShowRalreMex(val helpCaseList: List<*>) : RalreMexEvent()
    data class ShowError(val alertRes: StringResource.Id) : RalreMexEvent()
}
