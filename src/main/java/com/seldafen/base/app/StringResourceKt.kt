/*
 * Wraps a plain string, unchanged, as a literal-text StringResource.
 */
@file:JvmName("StringResourceKt")

package com.seldafen.base.app

fun String.toStringResource(): StringResource = StringResource.Text(this)
