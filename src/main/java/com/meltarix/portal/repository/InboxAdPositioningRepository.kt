package com.meltarix.portal.repository

import com.meltarix.portal.android.mail.advertising.data.local.database.inboxad.InboxAdRoomDatabase
import com.meltarix.portal.android.mail.advertising.data.local.entity.InboxAdPositioningData
import dagger.Lazy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository provides database actions needed for inbox ads,
 * Database and DAO are Lazy injected.
 *
 */
class InboxAdPositioningRepository(
    private val inboxAdDatabase: Lazy<InboxAdRoomDatabase>,
    private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    /**
     * Calling get() here defers opening the database until the first query, and each caller runs
     * that query inside backgroundDispatcher.
     */
    private fun inboxAdPositioningDao() = inboxAdDatabase.get().inboxAdPositioningDao()

    /**
     * Remove or add ad positioning information from db depending on whether any positions are given
     * @param folder
     * @param accountUuid
     * @param staticPositions
     * @param intervalPosition
     */
    suspend fun insertPositioningData(
        folder: String,
        accountUuid: String,
        staticPositions: List<Int>?,
        intervalPosition: Int?,
    ) {
        // All DAO calls run on backgroundDispatcher, which is IO by default, so callers may
        // suspend from the main thread.
        return withContext(backgroundDispatcher) {
            // Having no static positions (null or empty) and no interval means there is nothing to
            // place, so the row is deleted instead of stored. For example, (emptyList(), null)
            // deletes, while (null, 5) inserts a row with no static positions and interval 5.
            val removePositioningData =
                (staticPositions == null || staticPositions.isEmpty()) && intervalPosition == null

            if (removePositioningData) {
                deletePositioningData(folder, accountUuid)
            } else {
                val positioningData = InboxAdPositioningData(
                    folder = folder,
                    accountUuid = accountUuid,
                    staticPositions = staticPositions ?: emptyList(),
                    intervalPosition = intervalPosition,
                )
                inboxAdPositioningDao().insert(positioningData)
            }
        }
    }

    suspend fun deletePositioningData(folder: String, accountUuid: String) {
        return withContext(backgroundDispatcher) {
            inboxAdPositioningDao().delete(folder, accountUuid)
        }
    }

    /**
     * Removes all ad positioning data of an account from db
     * @param accountUuid
     */
    suspend fun deleteAllPositioningDataForAccount(accountUuid: String) {
        return withContext(backgroundDispatcher) {
            inboxAdPositioningDao().deleteAllForAccount(accountUuid)
        }
    }

    /**
     * @param folder
     * @param accountUuid
     * @return ad positioning data for folder and account from db
     */
    suspend fun getPositioningData(folder: String, accountUuid: String) =
        withContext(backgroundDispatcher) {
            inboxAdPositioningDao().getPositioningData(folder, accountUuid)
        }

    /**
     * Get all ad positioning data for an account
     * @param accountUuid
     */
    suspend fun getAllPositioningDataForAccount(accountUuid: String) =
        withContext(backgroundDispatcher) {
            inboxAdPositioningDao().getAllPositioningDataForAccount(accountUuid)
        }
}
