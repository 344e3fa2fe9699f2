/*
 * Converts each response item to a Transaction; null items give an empty list.
 */
@file:JvmName("TransactionKt")

package com.seldafen.base.user.payment.transactions

fun TransactionList(response: TransactionsResponse): List<Transaction> = response.items?.map(::Transaction).orEmpty()
