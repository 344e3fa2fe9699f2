/*
 * Turns each response item into a HelpCase; null items yield an empty list.
 */
@file:JvmName("HelpCaseKt")

package com.seldafen.base.user.help.cases

fun HelpCaseList(ralreMexResponse: RalreMexResponse) = ralreMexResponse.items?.map(::HelpCase) ?: emptyList()
