/*
 * Room access to endless inbox ad images: batch insert, and lookup of all images for several ad
 * ids at once.
 */
package com.meltarix.portal.android.mail.advertising.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.EndlessInboxAdImageEntity

@Dao
interface EndlessInboxAdImageDao {
    /**
     * An image with id 0 gets a generated id; an existing id replaces its row.
     */
    @Insert(onConflict = REPLACE)
    suspend fun insertEndlessInboxAdImages(images: ArrayList<EndlessInboxAdImageEntity>)

    @Query("SELECT * FROM endlessinboxadimages WHERE adId IN (:ids)")
    suspend fun getAllByAdIds(ids: List<Long>): List<EndlessInboxAdImageEntity>
}
