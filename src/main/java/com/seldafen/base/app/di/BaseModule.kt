package com.seldafen.base.app.di

import l4.f_2

abstract class BaseModule {
    companion object {
        /**
         * Declared in the companion, so callers need no BaseModule instance.
         */
        fun providePhoneNumberUtil(): f_2 = f_2.w()
    }
}
