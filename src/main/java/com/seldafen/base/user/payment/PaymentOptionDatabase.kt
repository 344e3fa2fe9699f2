/*
 * Stores the payment option list with ORMLite through APDatabaseHelper. update replaces the stored
 * rows, and getAll reads them back.
 */
package com.seldafen.base.user.payment

import android.content.Context
import com.j256.ormlite.dao.Dao
import com.seldafen.base.app.database.APDatabaseHelper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PaymentOptionDatabase @Inject constructor(private val context: Context) {

    private fun <R> withPaymentOptionDao(
        function: (Dao<PaymentOptionDb, Long>) -> R
    ): R {
        return APDatabaseHelper.withDao(context, PaymentOptionDb::class.java, function)
    }

    fun getAll(): List<PaymentOptionDb> = withPaymentOptionDao { dao -> dao.queryBuilder().query() }

    /**
     * Only a non-empty list deletes the existing rows, so an empty list keeps the old options.
     * Options whose optionName matches no PaymentType entry name are dropped, and the rest are
     * inserted and returned as rows.
     */
    fun update(paymentOptionList: List<PaymentOption>): List<PaymentOptionDb> = withPaymentOptionDao { dao ->
        if (paymentOptionList.isNotEmpty()) {
            dao.delete(dao.queryForAll())
        }
        paymentOptionList.filter { paymentOption ->
            PaymentType.entries.any { it.name == paymentOption.optionName }
        }
        .map { PaymentOptionDb(it) }.onEach { dao.create(it) }
    }
}
