/*
 * Models the account as either logged in or logged out, each optionally carrying an email and the
 * last login method.
 */
package com.seldafen.base.account

import com.seldafen.base.account.login.LoginMethod

sealed interface Account {
    val email: String?
    val loginMethod: LoginMethod?

    data class LoggedOut(
        override val email: String? = null,
        override val loginMethod: LoginMethod? = null,
    ) : Account

    data class LoggedIn(
        override val email: String?,
        override val loginMethod: LoginMethod? = null,
    ) : Account
}
