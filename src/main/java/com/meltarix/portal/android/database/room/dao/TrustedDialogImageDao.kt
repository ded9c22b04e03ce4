/*
 * Declares the Room queries for trusted dialog images. The _id column holds the mail id, so
 * lookups filter on _id. Inserts replace conflicting rows, and getMailIdsWithTrustedImages lists
 * each mail id that has at least one image.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.meltarix.portal.android.database.room.entities.TrustedDialogImageEntity

@Dao
public interface TrustedDialogImageDao {
  @Query("SELECT * FROM trusteddialogimages WHERE _id in (:mailIds)")
  public suspend fun getTrustedDialogImages(mailIds: List<Long>): List<TrustedDialogImageEntity>

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public suspend fun insertTrustedDialogImages(trustedDialogImages: ArrayList<TrustedDialogImageEntity>)

  @Query("SELECT DISTINCT _id FROM trusteddialogimages")
  public suspend fun getMailIdsWithTrustedImages(): List<Long>
}
