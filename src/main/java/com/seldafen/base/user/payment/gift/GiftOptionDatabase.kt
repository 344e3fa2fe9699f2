/*
 * Keeps gift options in the local database through an ORMLite DAO obtained on each call from
 * APDatabaseHelper. getAll returns the rows ascending by sortOrder, and update replaces the stored
 * set with a new list.
 */
package com.seldafen.base.user.payment.gift

import android.content.Context
import com.j256.ormlite.dao.Dao
import com.seldafen.base.app.database.APDatabaseHelper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GiftOptionDatabase @Inject constructor(
    private val context: Context
) {
    private fun <R> withGiftOptionDao(function: (Dao<GiftOptionDb, Long>) -> R): R {
        return APDatabaseHelper.withDao(context, GiftOptionDb::class.java, function)
    }

    fun getAll(): List<GiftOptionDb> {
        return withGiftOptionDao {
            it.queryBuilder()
                .orderBy("sortOrder", true)
                .query()
        }
    }

    /**
     * A non-empty list first removes every stored row, then creates one GiftOptionDb per option.
     * Reads are ordered by sortOrder, not by insertion order.
     */
    fun update(giftOptionList: List<GiftOption>) {
        withGiftOptionDao { dao ->
            // Stored options are only replaced when a new list is available
            if (giftOptionList.isNotEmpty()) {
                dao.delete(dao.queryForAll())
            }
            for (option in giftOptionList) {
                dao.create(GiftOptionDb(option))
            }
        }
    }
}
