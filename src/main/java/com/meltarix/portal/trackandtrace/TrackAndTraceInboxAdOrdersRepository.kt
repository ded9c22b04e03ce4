/*
 * Adapts the track-and-trace order-meta DAO to the ads contract. Reads turn each
 * GenericOrderMetaEntity row into an InboxAdOrderMeta, and writes turn the metas back into
 * entities, copying the same five fields one to one in both directions. The repo is held as a
 * dagger Lazy, so it is resolved on the first call to any method, and every method reaches the
 * data through its genericOrderMetaDao.
 */
package com.meltarix.portal.trackandtrace

import com.meltarix.portal.ads.contract.InboxAdOrderMeta
import com.meltarix.portal.ads.contract.InboxAdOrdersRepository
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderMetaEntity
import dagger.Lazy

class TrackAndTraceInboxAdOrdersRepository(val trackAndTraceRepo : Lazy<TrackAndTraceRepo>) : InboxAdOrdersRepository {
    /**
     * Returns each row the DAO's getAllOrders query yields for accountUid, converted field by
     * field; an empty query result gives an empty list.
     */
    override fun getAllOrders(accountUid: String): ArrayList<InboxAdOrderMeta> {
        return trackAndTraceRepo.get().genericOrderMetaDao.getAllOrders(accountUid).map {
            InboxAdOrderMeta(
                genericOrderId = it.genericOrderId,
                accountUid = it.accountUid,
                type = it.type,
                referenceId = it.referenceId,
                modificationTime = it.modificationTime
            )
        } as ArrayList<InboxAdOrderMeta>
    }

    /**
     * Suspending counterpart that reads through the DAO's getOrderAds query instead of
     * getAllOrders, so which rows count as ads is decided by that query.
     */
    override suspend fun getOrderAds(accountUid: String): ArrayList<InboxAdOrderMeta> {
        return trackAndTraceRepo.get().genericOrderMetaDao.getOrderAds(accountUid).map {
            InboxAdOrderMeta(
                genericOrderId = it.genericOrderId,
                accountUid = it.accountUid,
                type = it.type,
                referenceId = it.referenceId,
                modificationTime = it.modificationTime
            )
        } as ArrayList<InboxAdOrderMeta>
    }

    /**
     * Converts the placeholders to entities and hands them to the DAO in a single insert call; how
     * an existing row is treated is up to that insert.
     */
    override fun insertAdsPlaceHolders(list: ArrayList<InboxAdOrderMeta>) {
        trackAndTraceRepo.get().genericOrderMetaDao.insert(list.map {
            GenericOrderMetaEntity(
                genericOrderId = it.genericOrderId,
                accountUid = it.accountUid,
                type = it.type,
                referenceId = it.referenceId,
                modificationTime = it.modificationTime
            )
        } as ArrayList<GenericOrderMetaEntity>)
    }

    /**
     * Builds the entities into a fresh ArrayList with mapTo and passes them to deleteAds, so the
     * DAO matches rows from these rebuilt entities.
     */
    override suspend fun removeOldInboxAds(list: List<InboxAdOrderMeta>) {
        trackAndTraceRepo.get().genericOrderMetaDao.deleteAds(list.mapTo(ArrayList()) {
            GenericOrderMetaEntity(
                genericOrderId = it.genericOrderId,
                accountUid = it.accountUid,
                type = it.type,
                referenceId = it.referenceId,
                modificationTime = it.modificationTime
            )
        })
    }


}
