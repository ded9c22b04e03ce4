/*
 * Manages GenericOrderMeta rows with a soft-delete flag, isDeletionMarked. markToDelete and
 * markItemToDelete set the flag, and most reads skip flagged rows. getOrderAds,
 * getOrderIdsMarkedToDelete, deleteAds and deleteMarkedGenericOrders read or remove the flagged
 * rows. deleteAll and deleteIfNotAd remove rows directly, and account filters mostly use LIKE, so
 * wildcards in an account value widen the match.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderMetaEntity

import java.util.Date

@Suppress("KotlinConstantConditions")
@Dao
abstract class GenericOrderMetaDao : BaseDao<GenericOrderMetaEntity?>() {

    /**
     * Unlike the other reads by account, this one also returns rows marked for deletion.
     */
    @Query("SELECT * FROM GenericOrderMeta WHERE accountId LIKE :accountId")
    abstract fun getAllOrders(accountId: String): List<GenericOrderMetaEntity>

    /**
     * Room expands :types into one placeholder per list element, and only unmarked rows are
     * returned.
     */
    @Query("SELECT * FROM GenericOrderMeta WHERE accountId LIKE :accountId AND orderType IN (:types) AND isDeletionMarked = 0")
    abstract fun getGenericOrdersByTypeForAccountId(
        accountId: String,
        types: List<String>,
    ): List<GenericOrderMetaEntity>

    @Transaction
    @Query(
        "SELECT * FROM GenericOrderMeta " +
            "WHERE accountId LIKE :accountId " +
            "AND isDeletionMarked = 0",
    )
    /**
     * The Flow emits again after any write to GenericOrderMeta, including a triggerUIUpdate call.
     */
    abstract fun getGenericOrdersByAccountUid(accountId: String): Flow<List<GenericOrderMetaEntity>>

    @Transaction
    @Query(
        "SELECT * FROM GenericOrderMeta " +
            "WHERE accountId LIKE :accountId " +
            "AND orderId LIKE :orderId " +
            "AND isDeletionMarked  = 0",
    )
    /**
     * orderId is also matched with LIKE, so % or _ in it can match several ids. In that case only
     * the first matching row comes back.
     */
    abstract fun getOrderById(accountId: String, orderId: String): GenericOrderMetaEntity?

    @Transaction
    @Query(
        value =
        "UPDATE GenericOrderMeta " +
            "SET isDeletionMarked = 1 " +
            "WHERE orderId IN (:orderIds)",
    )
    /**
     * Marks every listed id across all accounts; an empty list matches no row.
     */
    abstract suspend fun markToDelete(orderIds: List<String>)

    @Query(
        "UPDATE GenericOrderMeta " +
            "SET isDeletionMarked = 1 " +
            "WHERE orderId LIKE :orderId",
    )
    abstract suspend fun markItemToDelete(orderId: String)

    @Transaction
    @Query(
        value =
        "UPDATE GenericOrderMeta " +
            "SET lastUpdate = :lastUpdate " +
            "WHERE (accountId LIKE :accountId " +
            "AND isDeletionMarked  = 0)",
    )
    /**
     * Writing lastUpdate on every unmarked row of the account counts as a table change, so
     * observers such as getGenericOrdersByAccountUid re-emit even when no other data changed.
     */
    abstract suspend fun triggerUIUpdate(accountId: String, lastUpdate: Date)

    @Transaction
    @Query(
        value =
        "SELECT * FROM GenericOrderMeta " +
            "WHERE isDeletionMarked = 1 AND accountId LIKE :accountId",
    )
    abstract suspend fun getOrderAds(accountId: String): List<GenericOrderMetaEntity>

    /**
     * Removes marked rows of every account, not just one.
     */
    @Query("DELETE FROM GenericOrderMeta WHERE isDeletionMarked = 1")
    abstract suspend fun deleteMarkedGenericOrders()

    @Transaction
    @Delete
    abstract suspend fun deleteAds(genericMetaOrderEntities: ArrayList<GenericOrderMetaEntity>)

    @Query(
        value =
        "SELECT orderId FROM GenericOrderMeta " +
            "WHERE isDeletionMarked = 1 AND accountId LIKE :accountId",
    )
    abstract fun getOrderIdsMarkedToDelete(accountId: String): List<String>

    @Query("DELETE FROM GenericOrderMeta WHERE accountId = :accountId")
    abstract fun deleteAll(accountId: String)

    /**
     * A row already marked for deletion is kept, and an unknown orderId removes nothing.
     */
    @Query("DELETE FROM GenericOrderMeta WHERE orderId = :orderId AND isDeletionMarked = 0")
    abstract fun deleteIfNotAd(orderId: String)
}
