/*
 * Supplies the shared PhoneNumberUtil instance that the library's getInstance returns.
 */
package com.seldafen.base.app.di

import com.google.i18n.phonenumbers.PhoneNumberUtil

abstract class BaseModule {
    companion object {
        fun providePhoneNumberUtil(): PhoneNumberUtil = PhoneNumberUtil.getInstance()
    }
}
