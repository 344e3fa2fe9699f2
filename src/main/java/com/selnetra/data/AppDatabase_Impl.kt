/*
 * Supplies the concrete database used with AppDatabase. Its override hooks return the
 * auto-migration list, the table-tracking setup over nine tables, a new open delegate and a map of
 * seven DAO classes. Each DAO is created lazily with this database on first use, and its getter
 * returns that same instance from then on.
 */
package com.selnetra.data

import kotlin.reflect.KClass

import n7.v_2

import o7.g_2

import schema.AppDatabaseOpenDelegate

import storage.AppDatabaseAutoMigration
import storage.CharityDao
import storage.GiftCardOptionDao
import storage.PaymentOptionDao
import storage.SurveyDao
import storage.SurveyQuestionDao
import storage.UserMessageDao
import storage.UserResponseDao

class AppDatabase_Impl : AppDatabase() {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build only one DAO.
     */
    private val paymentOptionDao by lazy { PaymentOptionDao(this) }
    private val giftCardOptionDao by lazy { GiftCardOptionDao(this) }
    private val charityDao by lazy { CharityDao(this) }
    private val userMessageDao by lazy { UserMessageDao(this) }
    private val userResponseDao by lazy { UserResponseDao(this) }
    private val surveyDao by lazy { SurveyDao(this) }
    private val surveyQuestionDao by lazy { SurveyQuestionDao(this) }

    override fun c(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> {
        // A new list is built on each call, holding migrations made with the version pairs (1, 2)
        // and (2, 3).
        return mutableListOf(
            AppDatabaseAutoMigration(1, 2, 0),
            AppDatabaseAutoMigration(2, 3, 1)
        )
    }

    override fun d(): g_2 {
        val map = mutableMapOf<String, MutableSet<String>>()
        val tempMap = mutableMapOf<String, String>()
        // Nine table names are passed with two new empty maps. user_response_answer and
        // survey_question_option have no DAO class of their own in j().
        return g_2(
            this,
            map,
            tempMap,
            "payment_option",
            "gift_card_option",
            "charity",
            "user_message",
            "user_response",
            "user_response_answer",
            "survey",
            "survey_question",
            "survey_question_option",
        )
    }

    override fun e(): v_2 {
        // Each call creates a new delegate bound to this database.
        return AppDatabaseOpenDelegate(this)
    }

    override fun i(): Set<KClass<*>> {
        // An empty set is returned, so no class is listed here.
        return mutableSetOf()
    }

    override fun j(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
        // LinkedHashMap keeps insertion order, so the DAO classes come out in the order written
        // below, each with an empty dependency list.
        val map = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        map[PaymentOptionDao::class] = emptyList()
        map[GiftCardOptionDao::class] = emptyList()
        map[CharityDao::class] = emptyList()
        map[UserMessageDao::class] = emptyList()
        map[UserResponseDao::class] = emptyList()
        map[SurveyDao::class] = emptyList()
        map[SurveyQuestionDao::class] = emptyList()

        return map
    }

    /**
     * Each getter returns the lazy field, and the first call constructs the DAO.
     */
    override fun getCharityDao(): CharityDao {
        return charityDao
    }

    override fun getSurveyQuestionDao(): SurveyQuestionDao {
        return surveyQuestionDao
    }

    override fun getGiftCardOptionDao(): GiftCardOptionDao {
        return giftCardOptionDao
    }

    override fun getPaymentOptionDao(): PaymentOptionDao {
        return paymentOptionDao
    }

    override fun getSurveyDao(): SurveyDao {
        return surveyDao
    }

    override fun getUserMessageDao(): UserMessageDao {
        return userMessageDao
    }

    override fun getUserResponseDao(): UserResponseDao {
        return userResponseDao
    }
}
