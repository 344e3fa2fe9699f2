/*
 * Event type with one case, ShowError, sent when account deletion fails.
 */
package com.seldafen.requ.features.user_delete

sealed class DeleteAccountEvent {
    data object ShowError : DeleteAccountEvent()
}
