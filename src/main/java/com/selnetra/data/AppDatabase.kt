/*
 * Declares the app database, with one abstract accessor per DAO and a helper that empties stored
 * data. clearAllDataAsync visits the DAOs in a fixed order: payment options, gift cards,
 * charities, messages, user responses and then surveys. It runs one clear operation each, except
 * two for user responses and three for surveys. Each operation goes through n_2.H with the same
 * flag arguments.
 */
package com.selnetra.data

import o7.s_2
import q3.n_2
import queries.ClearQuery
import storage.CharityDao
import storage.ClearStatement
import storage.GiftCardOptionDao
import storage.PaymentOptionDao
import storage.SurveyDao
import storage.SurveyQuestionDao
import storage.UserMessageDao
import storage.UserResponseDao

abstract class AppDatabase : s_2() {

    abstract fun getPaymentOptionDao(): PaymentOptionDao
    abstract fun getGiftCardOptionDao(): GiftCardOptionDao
    abstract fun getCharityDao(): CharityDao
    abstract fun getUserMessageDao(): UserMessageDao
    abstract fun getSurveyDao(): SurveyDao
    abstract fun getSurveyQuestionDao(): SurveyQuestionDao
    abstract fun getUserResponseDao(): UserResponseDao

    // Each step runs as its own write transaction on the DAO's database.
    suspend fun clearAllDataAsync() {
        // There is no outer transaction, so if a later step throws, the tables cleared by earlier
        // steps stay cleared.
        n_2.H(this.getPaymentOptionDao().db, false, true, ClearQuery(25))
        n_2.H(this.getGiftCardOptionDao().db, false, true, ClearQuery(23))
        n_2.H(this.getCharityDao().db, false, true, ClearQuery(16))
        n_2.H(this.getUserMessageDao().db, false, true, ClearStatement(5))
        // The two user-response statements run in order, before any survey step.
        with(getUserResponseDao()) {
            n_2.H(this.db, false, true, ClearStatement(8))
            n_2.H(this.db, false, true, ClearStatement(7))
        }
        with(getSurveyDao()) {
            // Survey clears come last, so the user-response steps always run before them.
            n_2.H(this.db, false, true, ClearQuery(29))
            n_2.H(this.db, false, true, ClearQuery(28))
            n_2.H(this.db, false, true, ClearStatement(0))
        }
    }
}
