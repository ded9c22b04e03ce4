package com.meltarix.portal.android.mail.emig.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface DomainDao {
    @Query("DELETE FROM trusted_domain")
    fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(domains: List<TrustedDomain>)

    /**
     * Replaces the stored list with the given one in one transaction.
     */
    @Transaction
    fun replaceAll(domains: List<TrustedDomain>) {
        deleteAll()
        insertAll(domains)
    }
}
