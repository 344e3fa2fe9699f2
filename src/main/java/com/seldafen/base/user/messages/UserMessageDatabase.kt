/*
 * Singleton store of message rows, where each operation opens the UserMessageDb DAO through
 * APDatabaseHelper.withDao and returns the block's result.
 */
package com.seldafen.base.user.messages

import android.content.Context
import com.j256.ormlite.dao.Dao
import com.seldafen.base.app.database.APDatabaseHelper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserMessageDatabase @Inject constructor(private val context: Context) {

    private fun <R> withUserMessageDao(function: (Dao<UserMessageDb, Long>) -> R): R {
        return APDatabaseHelper.withDao(context, UserMessageDb::class.java, function)
    }

    fun getAll(): List<UserMessageDb> = withUserMessageDao { dao -> dao.queryForAll() }

    /**
     * Replaces the rows with the given messages; a message already stored keeps its read flag.
     */
    fun update(userMessageList: List<UserMessage>): List<UserMessageDb> = withUserMessageDao { dao ->
        val readIds = dao.queryForEq("read", true).mapNotNull { it.id }.toSet()
        // Read ids are collected before this delete, which would lose them. For example, stored
        // rows 1 (read) and 2 with incoming 1 and 3 leave 1 read and 3 unread.
        dao.delete(dao.queryForAll())
        // Messages with a null id are dropped because id is the primary key, and the created rows
        // are returned.
        userMessageList.filter { it.id != null }
            .map { UserMessageDb(it.copy(isRead = it.id in readIds)) }
            .onEach { dao.create(it) }
    }

    fun markAllAsRead() = withUserMessageDao { dao ->
        dao.updateBuilder().updateColumnValue("read", true).update()
    }
}
