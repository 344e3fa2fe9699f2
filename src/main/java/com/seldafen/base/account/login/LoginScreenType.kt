/*
 * Names the three modes a login screen can open in.
 */
package com.seldafen.base.account.login

enum class LoginScreenType {
    CreateAccount, LogIn, LogInWithEmail
}
