/*
 * Reads and writes ad positioning rows keyed by folder name and account UUID through the DAO, with
 * every call run on the injected background dispatcher via withContext. insertPositioningData
 * chooses between writing a new row and deleting the stored one, while updatePositioningData
 * passes a caller-built row to the same insert call.
 */
package com.meltarix.portal.android.mail.advertising.data.repository.positioning

import com.meltarix.portal.android.mail.advertising.data.local.dao.InboxAdPositioningDao
import com.meltarix.portal.android.mail.advertising.data.local.entity.InboxAdPositioningData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class InboxAdPositioningRepository(
    private val inboxAdPositioningDao: InboxAdPositioningDao,
    private val backgroundDispatcher: CoroutineDispatcher
) {
    suspend fun insertPositioningData(
        staticPositions: List<Int>?,
        intervalPosition: Int?,
        folderName: String,
        accountUuid: String
    ) = withContext(backgroundDispatcher) {
        // A row is written when either source of positions exists; e.g. staticPositions = null
        // with intervalPosition = 5 still inserts, storing an empty static list. deletedPositions
        // always starts empty here.
        if (staticPositions.isNullOrEmpty().not() || intervalPosition != null) {
            inboxAdPositioningDao.insert(
                InboxAdPositioningData(
                    folder = folderName,
                    accountUuid = accountUuid,
                    staticPositions = staticPositions ?: emptyList(),
                    intervalPosition = intervalPosition,
                    deletedPositions = emptyList()
                )
            )
        } else {
            // With neither static nor interval positions, the folder and account's row is deleted
            // instead of an empty one being written.
            deletePositioningData(folderName, accountUuid)
        }
    }

    suspend fun updatePositioningData(inboxAdPositioningData: InboxAdPositioningData) {
        withContext(backgroundDispatcher) {
            inboxAdPositioningDao.insert(inboxAdPositioningData)
        }
    }

    suspend fun deletePositioningData(folderName: String, accountUuid: String) {
        withContext(backgroundDispatcher) {
            inboxAdPositioningDao.delete(folderName, accountUuid)
        }
    }

    suspend fun getPositioningData(folderName: String, accountUuid: String) = withContext(backgroundDispatcher) {
        inboxAdPositioningDao.getPositioningData(folderName, accountUuid)
    }
}
