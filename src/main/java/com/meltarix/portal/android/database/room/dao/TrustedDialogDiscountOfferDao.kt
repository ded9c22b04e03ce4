/*
 * Declares the Room queries for discount offers tied to mail ids. One returns every offer whose
 * mailId is in the given list, and the other batch-inserts offers, replacing any row that
 * conflicts on a key.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.meltarix.portal.android.database.room.entities.TrustedDialogDiscountOfferEntity

@Dao
public interface TrustedDialogDiscountOfferDao {
  @Query("SELECT * FROM trusteddialogdiscountoffer WHERE mailId in (:mailIds)")
  public suspend fun getTrustedDialogDiscountOffers(mailIds: List<Long>): List<TrustedDialogDiscountOfferEntity>

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public suspend fun insertTrustedDialogDiscountOffer(
    trustedDialogDiscountOfferEntity: ArrayList<TrustedDialogDiscountOfferEntity>,
  )
}
