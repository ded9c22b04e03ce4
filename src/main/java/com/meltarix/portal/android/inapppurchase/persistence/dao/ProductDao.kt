package com.meltarix.portal.android.inapppurchase.persistence.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.meltarix.portal.android.inapppurchase.persistence.entities.ProductEntity

@Dao
abstract class ProductDao : BaseDao<ProductEntity> {

    /**
     * Runs the three-table join in one transaction, so the read sees one consistent state of all
     * three tables.
     */
    @Transaction
    @Suppress("FunctionParameterNaming")
    @Query(
        """
            SELECT ProductEntity.* FROM EntryPoint
            INNER JOIN EntryPointProductXRefEntity
                ON EntryPoint.entryPointId = EntryPointProductXRefEntity.entryPointId
            INNER JOIN ProductEntity ON ProductEntity.productId = EntryPointProductXRefEntity.productId
            WHERE EntryPoint.entryPointId = :entryPointId
        """,
    )
    /**
     * The inner joins drop products with no link row. An unknown entry point yields an empty list,
     * and rows come in no defined order.
     */
    abstract suspend fun getProductsForEntryPoint(entryPointId: String): List<ProductEntity>

    /**
     * Also deletes products whose module type is NULL.
     */
    @Query("DELETE FROM ProductEntity WHERE moduleType = :moduleType OR moduleType is NULL")
    abstract fun clear(moduleType: String)
}
