/*
 * Exposes the three standard coroutine dispatchers, each marked with its own annotation so that
 * callers can ask separately for the IO, main or default dispatcher.
 */
package com.seldafen.base.app.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

abstract class DispatchersModule {

    companion object {

        @IoDispatcher
        fun providesIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

        @MainDispatcher
        fun providesMainDispatcher(): CoroutineDispatcher = Dispatchers.Main

        @DefaultDispatcher
        fun providesDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default
    }
}
