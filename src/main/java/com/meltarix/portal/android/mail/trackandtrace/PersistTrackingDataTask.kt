/*
 * Writes one batch of tracking data for an account through the repo's DAOs, blocking the calling
 * thread until done. When clearExisting is set, the account's stored rows are removed first.
 * Shipments, generic orders, order-shipment cross references and order metas are then upserted in
 * that order. The etag returned by getUpdatedEtag for currentEtag is saved as the account's
 * FolderMetaEntity, and persistGenericOrders runs last.
 */
package com.meltarix.portal.android.mail.trackandtrace

import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.FolderMetaEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderMetaEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderShipmentCrossRefEntity
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

class PersistTrackingDataTask(private val clearExisting: Boolean,
                              private val repo: TrackAndTraceRepo,
                              private val accountId: String,
                              private val shipments: LinkedHashSet<Shippable>,
                              private val genericOrders: LinkedHashSet<GenericOrderEntity>,
                              private val orderShipmentCrossRefs: LinkedHashSet<GenericOrderShipmentCrossRefEntity>,
                              private val orderMetas: LinkedHashSet<GenericOrderMetaEntity>,
                              private val currentEtag: String): Runnable {

    override fun run() {
        // Clearing runs before the inserts, so the rows written below are never removed by it;
        // metas go through deleteIfNotAd rather than deleteAll.
        if (clearExisting) {
            repo.genericOrderMetaDao.deleteIfNotAd(accountId)
            repo.genericOrderDao.deleteAll(accountId)
            repo.shipmentDao.deleteAll(accountId)
        }

        repo.shipmentDao.insertOrUpdate(ArrayList(shipments))
        repo.genericOrderDao.insertOrUpdate(genericOrders.toList())
        repo.genericOrderShipmentCrossRefDao.insertOrUpdate(orderShipmentCrossRefs.toList())
        repo.genericOrderMetaDao.insertOrUpdate(orderMetas.toList())

        // runBlocking lets this Runnable call suspend functions, holding its thread until each
        // returns; the etag is only fetched after every upsert above.
        val newEtag = runBlocking(EmptyCoroutineContext) {
            getUpdatedEtag(currentEtag, repo, accountId)
        }
        repo.folderMetaDao.insertOrUpdate(listOf(FolderMetaEntity(accountId, newEtag)))
        runBlocking {
            persistGenericOrders(repo, accountId)
        }
    }
}
