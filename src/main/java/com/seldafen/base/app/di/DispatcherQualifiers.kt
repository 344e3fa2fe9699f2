/*
 * These three qualifiers let injection tell apart bindings of the same type, such as
 * CoroutineDispatcher, and BINARY retention keeps them in class files.
 */
package com.seldafen.base.app.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainDispatcher

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher
