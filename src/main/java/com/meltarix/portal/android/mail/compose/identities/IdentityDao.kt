/*
 * Room access to the identities table: per-account reads, bulk deletes and field updates, plus
 * syncIdentities, which applies a given set of inserts, updates and deletes together.
 */
package com.meltarix.portal.android.mail.compose.identities

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
abstract class IdentityDao {
    /**
     * Only rows with isDeletable set are removed. Other identities of the account stay.
     */
    @Query("DELETE FROM identities WHERE accountId = :accountId AND isDeletable = 1")
    abstract suspend fun removeLocalFallbackIdentities(accountId: Long)

    @Query("SELECT * FROM identities WHERE accountId = :accountId")
    abstract suspend fun getIdentitiesOfAccount(accountId: Long): List<Identity>

    @Query("SELECT * FROM identities")
    abstract suspend fun getIdentities(): List<Identity>

    @Transaction
    open suspend fun syncIdentities(insert: Collection<Identity>, delete: Collection<Identity>, update: Collection<Identity>) {
        insertIdentities(*insert.toTypedArray())
        updateIdentities(*update.toTypedArray())

        // Identities are always deleted last.
        deleteIdentities(*delete.toTypedArray())
    }

    /**
     * Sets the same signature on every identity of the account.
     */
    @Query("UPDATE identities SET signature = :signature WHERE accountId = :accountId")
    abstract suspend fun updateSignatureOfIdentities(accountId: Long, signature: String)

    @Query("DELETE FROM identities WHERE accountId = :accountId")
    abstract suspend fun deleteIdentitiesOfAccount(accountId: Long)

    /**
     * An identity whose id already exists replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertIdentities(vararg identities: Identity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun updateIdentities(vararg identities: Identity)

    @Delete
    abstract suspend fun deleteIdentities(vararg identities: Identity)

    /**
     * Every identity of the account gets the same name.
     */
    @Query("UPDATE identities SET name = :name WHERE accountId = :accountId")
    abstract suspend fun updateIdentitiesName(accountId: Long, name: String)
}
