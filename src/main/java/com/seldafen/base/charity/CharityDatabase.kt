/*
 * Keeps the charity list in an ORMLite table through a Dao from APDatabaseHelper.withDao: reads
 * come back sorted by ascending priority, and updates replace the stored rows with a new list.
 */
package com.seldafen.base.charity

import android.content.Context
import com.j256.ormlite.dao.Dao
import com.seldafen.base.app.database.APDatabaseHelper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CharityDatabase @Inject constructor(private val context: Context) {

    private fun <R> withCharityDao(function: Dao<CharityDb, Long>.() -> R): R =
        APDatabaseHelper.withDao(context, CharityDb::class.java, function)

    fun get(): List<CharityDb> =
        withCharityDao {
            queryBuilder()
                .orderBy("priority", true)
                .prepare()
                .let {
                    query(it)
                }
        }

    fun update(charityList: List<Charity>) {
        withCharityDao {
            // An empty list skips the delete and inserts nothing, so it leaves the stored rows
            // untouched.
            if (charityList.isNotEmpty()) {
                delete(queryForAll())
            }
            charityList.forEach { create(CharityDb(it)) }
        }
    }
}
