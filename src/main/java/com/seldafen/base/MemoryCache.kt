/*
 * Keeps the backend's last results in memory for the whole app. Documents are held in one map per
 * document type, keyed by language; each other kind of data has its own nullable field, where null
 * means not loaded or cleared. Clear empties everything in place.
 */
package com.seldafen.base

import com.seldafen.base.config.document.Document
import com.seldafen.base.config.notification.settings.NotificationSettings
import com.seldafen.base.survey.Survey
import com.seldafen.base.survey.initial.InitialSurvey
import com.seldafen.base.user.balance.UserBalance
import com.seldafen.base.user.help.HelpQuestion
import com.seldafen.base.user.help.cases.HelpCase
import com.seldafen.base.user.payment.PaymentOption
import com.seldafen.base.user.payment.transactions.Transaction
import com.seldafen.base.user.referral.UserReferral
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app-wide cache of what the backend last returned; logout clears it.
 */
@Singleton
class MemoryCache @Inject constructor() {
    /**
     * One map per document type, keyed by language.
     */
    val documents: Map<Constants.DocumentType, ConcurrentHashMap<String, Document>> =
        Constants.DocumentType.entries.associateWith { ConcurrentHashMap<String, Document>() }
    /**
     * These fields are plain vars with no synchronization, unlike the concurrent document maps.
     */
    var notificationSettings: NotificationSettings? = null
    var activeSurveys: List<Survey>? = null
    var initialSurvey: InitialSurvey? = null
    var userBalance: UserBalance? = null
    var userReferral: UserReferral? = null
    var helpQuestionList: List<HelpQuestion>? = null
    var helpCaseList: List<HelpCase>? = null
    var paymentOptionList: List<PaymentOption>? = null
    var transactionList: List<Transaction>? = null

    fun clear() {
        // The maps are emptied rather than replaced, since documents is a val built once with one
        // entry per DocumentType.
        documents.values.forEach { it.clear() }
        notificationSettings = null
        activeSurveys = null
        initialSurvey = null
        userBalance = null
        userReferral = null
        helpQuestionList = null
        helpCaseList = null
        paymentOptionList = null
        transactionList = null
    }
}
