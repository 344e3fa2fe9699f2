package com.seldafen.base.app.di

import j6.I_2
import j6.b0_2

abstract class DispatchersModule {

    /**
     * The qualifier annotations tell apart three providers that share one return type.
     */
    companion object {

        @IoDispatcher
        fun providesIoDispatcher(): I_2 = b0_2.b()

        @MainDispatcher
        fun providesMainDispatcher(): I_2 = b0_2.c()

        @DefaultDispatcher
        fun providesDefaultDispatcher(): I_2 = b0_2.a()
    }
}
