package com.meltarix.portal.android.database.repository

import androidx.room.withTransaction
import com.meltarix.portal.android.database.room.MailDatabase
import dagger.Lazy

/**
 * The base of the mail database repositories: runs a block of their DAO calls as one transaction.
 */
abstract class BaseRepository(private val database: Lazy<MailDatabase>) {

    suspend fun <T> runInTransaction(block: suspend () -> T): T = database.get().withTransaction(block)
}
