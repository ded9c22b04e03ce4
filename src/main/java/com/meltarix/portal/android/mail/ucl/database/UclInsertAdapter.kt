/*
 * Flattens a UclEntity and its nested objects into the 23 columns of one ucl row, binding values
 * in the order the INSERT lists them, and UclDao_Impl's insert(UclEntity) runs it. With INSERT OR
 * REPLACE, a stored row that conflicts on a unique key is deleted and this one is written in its
 * place. Optional nested objects are written as all-NULL column groups, which currentUclFlow reads
 * back as null.
 */
package com.meltarix.portal.android.mail.ucl.database

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.meltarix.portal.android.mail.ucl.database.entities.ActionEntity
import com.meltarix.portal.android.mail.ucl.database.entities.AdditionTrackingEntity
import com.meltarix.portal.android.mail.ucl.database.entities.BodyEntity
import com.meltarix.portal.android.mail.ucl.database.entities.ImageEntity
import com.meltarix.portal.android.mail.ucl.database.entities.PclEntity
import com.meltarix.portal.android.mail.ucl.database.entities.TrackingInfoEntity
import com.meltarix.portal.android.mail.ucl.database.entities.UclEntity

@Suppress("DEPRECATION", "DEPRECATION", "DEPRECATION", "SUPPRESSED_DECLARATION_WARNING",
    "SUPPRESSED_DECLARATION_WARNING", "SUPPRESSED_DECLARATION_WARNING",
    "SUPPRESSED_DECLARATION_WARNING", "SUPPRESSED_DECLARATION_WARNING")
internal class UclInsertAdapter : EntityInsertAdapter<UclEntity>() {
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `ucl` (`content_type`,`campaign_id`,`account_uuid`,`use_case`,`title`,`single_view`,`single_action`,`metadata`,`new_badge`,`subtitle`,`bullet_points`,`dark_image_url`,`light_image_url`,`adjust_in_landscape`,`action_text`,`action_target_uri`,`action_secondary_text`,`action_secondary_target_uri`,`campaign`,`mediaCode`,`delete_urls`,`display_urls`,`click_urls`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: UclEntity) {
    statement.bindText(1, entity.contentType)
    statement.bindText(2, entity.campaignId)
    statement.bindText(3, entity.accountUuid)
    val _tmppclEntity: PclEntity = entity.pclEntity
    // The use case is stored by the name of its enum constant.
    val _tmp: String
    // Ordinals 0, 1 and 2 map to the texts shown. A constant with ordinal 3 or higher throws
    // NoWhenBranchMatchedException during binding, so the row is not written.
    when (_tmppclEntity.useCase.ordinal) {
      0 -> _tmp = "DEFAULT"
      1 -> _tmp = "QUOTA"
      2 -> _tmp = "UPSELL"
      else -> {
        throw NoWhenBranchMatchedException()
      }
    }
    statement.bindText(4, _tmp)
    statement.bindText(5, _tmppclEntity.title)
    // Booleans are written as 1 or 0, and reading treats any non-zero value as true.
    val _tmp_1: Int = if (_tmppclEntity.singleView) 1 else 0
    statement.bindLong(6, _tmp_1.toLong())
    val _tmp_2: Int = if (_tmppclEntity.singleAction) 1 else 0
    statement.bindLong(7, _tmp_2.toLong())
    val _tmpmetadata: String? = _tmppclEntity.metadata
    if (_tmpmetadata == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpmetadata)
    }
    val _tmp_3: Int = if (_tmppclEntity.newBadge) 1 else 0
    statement.bindLong(9, _tmp_3.toLong())
    val _tmpbodyEntity: BodyEntity = _tmppclEntity.bodyEntity
    val _tmpsubtitle: String? = _tmpbodyEntity.subtitle
    if (_tmpsubtitle == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpsubtitle)
    }
    // Lists are stored as the text ListTypeConverter produces, and a null result binds NULL.
    val _tmp_4: String? = ListTypeConverter.listToString(_tmpbodyEntity.bulletPoints)
    if (_tmp_4 == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmp_4)
    }
    val _tmpimageEntity: ImageEntity? = _tmppclEntity.imageEntity
    // A null image writes NULL to all three image columns, and the reader turns that all-NULL
    // group back into a null image. A present image writes non-NULL text and 0 or 1.
    if (_tmpimageEntity != null) {
      statement.bindText(12, _tmpimageEntity.darkImageURL)
      statement.bindText(13, _tmpimageEntity.lightImageURL)
      val _tmp_5: Int = if (_tmpimageEntity.adjustInLandscape) 1 else 0
      statement.bindLong(14, _tmp_5.toLong())
    } else {
      statement.bindNull(12)
      statement.bindNull(13)
      statement.bindNull(14)
    }
    // The primary action has no null branch: its text and target URI always go to columns 15 and
    // 16.
    val _tmpactionEntity: ActionEntity = _tmppclEntity.actionEntity
    statement.bindText(15, _tmpactionEntity.text)
    statement.bindText(16, _tmpactionEntity.targetURI)
    val _tmpsecondaryActionEntity: ActionEntity? = _tmppclEntity.secondaryActionEntity
    // The secondary action columns 17 and 18 follow the same all-or-nothing NULL rule as the
    // image.
    if (_tmpsecondaryActionEntity != null) {
      statement.bindText(17, _tmpsecondaryActionEntity.text)
      statement.bindText(18, _tmpsecondaryActionEntity.targetURI)
    } else {
      statement.bindNull(17)
      statement.bindNull(18)
    }
    val _tmptrackingInfoEntity: TrackingInfoEntity? = _tmppclEntity.trackingInfoEntity
    // Tracking info that is present but has both fields null writes the same two NULLs as a
    // missing one, so it is read back as null.
    if (_tmptrackingInfoEntity != null) {
      val _tmpcampaign: String? = _tmptrackingInfoEntity.campaign
      if (_tmpcampaign == null) {
        statement.bindNull(19)
      } else {
        statement.bindText(19, _tmpcampaign)
      }
      val _tmpmediaCode: String? = _tmptrackingInfoEntity.mediaCode
      if (_tmpmediaCode == null) {
        statement.bindNull(20)
      } else {
        statement.bindText(20, _tmpmediaCode)
      }
    } else {
      statement.bindNull(19)
      statement.bindNull(20)
    }
    // The three measure-point URL lists fill the last columns, 21 to 23, and each is NULL when the
    // converter returns null.
    val _tmpmeasurePoints: AdditionTrackingEntity = entity.measurePoints
    val _tmp_6: String? = ListTypeConverter.listToString(_tmpmeasurePoints.deleteUrls)
    if (_tmp_6 == null) {
      statement.bindNull(21)
    } else {
      statement.bindText(21, _tmp_6)
    }
    val _tmp_7: String? = ListTypeConverter.listToString(_tmpmeasurePoints.displayUrls)
    if (_tmp_7 == null) {
      statement.bindNull(22)
    } else {
      statement.bindText(22, _tmp_7)
    }
    val _tmp_8: String? = ListTypeConverter.listToString(_tmpmeasurePoints.clickUrls)
    if (_tmp_8 == null) {
      statement.bindNull(23)
    } else {
      statement.bindText(23, _tmp_8)
    }
  }
}
