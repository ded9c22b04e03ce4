package com.meltarix.portal.android.inapppurchase.persistence.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointWithProduct
import com.meltarix.portal.android.inapppurchase.persistence.entities.ProductEntity

@Dao
abstract class ProductDao : BaseDao<ProductEntity>() {

    /**
     * Reads the entry point and, in the same transaction, its products (through the cross-ref
     * rows) and their highlights. An unknown entry point yields null.
     */
    @Transaction
    @Suppress("FunctionParameterNaming")
    @Query("SELECT * FROM EntryPoint WHERE entryPointId = :entryPointId")
    abstract suspend fun getProductsForEntryPoint(entryPointId: String): EntryPointWithProduct?

    /**
     * Also deletes products whose module type is NULL.
     */
    @Query("DELETE FROM Product WHERE moduleType = :moduleType OR moduleType is NULL")
    abstract fun clear(moduleType: String)
}
