/*
 * Defines the single ShowList event carrying loaded profile categories.
 */
package com.seldafen.requ.features.profile

sealed class ProfileAction {
    data class ShowList(val profileList: List<Any>) : ProfileAction()
}
