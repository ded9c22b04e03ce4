/*
 * Implements UclDao against one RoomDatabase. Reads and deletes run their own SQL on a prepared
 * statement, while inserts and the display-information update take their statement text and
 * binding from three adapter objects. Each direct write runs through performSuspending as a
 * writable call inside a transaction, uclDisplayInfo runs read-only without one, and
 * currentUclFlow is built with createFlow over the ucl table so it queries again when that table
 * changes. deleteUclData, insertUcl and update(accountUuid, userAction) run UclDao's own
 * implementations inside one transaction, so their steps commit or roll back together. Each
 * prepared statement is closed in a finally block, even when binding or reading throws.
 */
package com.meltarix.portal.android.mail.ucl.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.meltarix.portal.android.mail.ucl.database.entities.ActionEntity
import com.meltarix.portal.android.mail.ucl.database.entities.AdditionTrackingEntity
import com.meltarix.portal.android.mail.ucl.database.entities.BodyEntity
import com.meltarix.portal.android.mail.ucl.database.entities.DisplayInformationEntity
import com.meltarix.portal.android.mail.ucl.database.entities.ImageEntity
import com.meltarix.portal.android.mail.ucl.database.entities.PclEntity
import com.meltarix.portal.android.mail.ucl.database.entities.TrackingInfoEntity
import com.meltarix.portal.android.mail.ucl.database.entities.UclEntity
import com.meltarix.portal.android.mail.ucl.domain.PclUseCase
import kotlinx.coroutines.flow.Flow

internal class UclDao_Impl(__db: RoomDatabase) : UclDao {
  /**
   * Shared by every method: all statements and transactions run on connections from this database.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfUclEntity: EntityInsertAdapter<UclEntity>

  private val __insertAdapterOfDisplayInformationEntity: EntityInsertAdapter<DisplayInformationEntity>

  private val __updateAdapterOfDisplayInformationEntity: EntityDeleteOrUpdateAdapter<DisplayInformationEntity>
  /**
   * The adapters are created once here and reused by every call, and the adapter classes shown
   * hold no fields of their own.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfUclEntity = UclInsertAdapter()
    this.__insertAdapterOfDisplayInformationEntity = DisplayInformationInsertAdapter()
    this.__updateAdapterOfDisplayInformationEntity = DisplayInformationUpdateAdapter()
  }

  /**
   * Emits the UCL row for the account, or null when there is none, and emits again whenever Room
   * reports the ucl table as changed. Writes to ucl_display_information do not trigger it. Only
   * the first matching row is read, and any further rows are ignored.
   */
  override fun currentUclFlow(accountUuid: String): Flow<UclEntity?> {
    val _sql: String = "SELECT * FROM ucl WHERE account_uuid = ?"
    return createFlow(__db, false, arrayOf<String>("ucl")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, accountUuid)
        // Because the query uses SELECT *, column positions are looked up by name, and a missing
        // column throws instead of reading the wrong position.
        val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "content_type")
        val _columnIndexOfCampaignId: Int = getColumnIndexOrThrow(_stmt, "campaign_id")
        val _columnIndexOfAccountUuid: Int = getColumnIndexOrThrow(_stmt, "account_uuid")
        val _columnIndexOfUseCase: Int = getColumnIndexOrThrow(_stmt, "use_case")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfSingleView: Int = getColumnIndexOrThrow(_stmt, "single_view")
        val _columnIndexOfSingleAction: Int = getColumnIndexOrThrow(_stmt, "single_action")
        val _columnIndexOfMetadata: Int = getColumnIndexOrThrow(_stmt, "metadata")
        val _columnIndexOfNewBadge: Int = getColumnIndexOrThrow(_stmt, "new_badge")
        val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
        val _columnIndexOfBulletPoints: Int = getColumnIndexOrThrow(_stmt, "bullet_points")
        val _columnIndexOfDarkImageURL: Int = getColumnIndexOrThrow(_stmt, "dark_image_url")
        val _columnIndexOfLightImageURL: Int = getColumnIndexOrThrow(_stmt, "light_image_url")
        val _columnIndexOfAdjustInLandscape: Int = getColumnIndexOrThrow(_stmt, "adjust_in_landscape")
        val _columnIndexOfActionText: Int = getColumnIndexOrThrow(_stmt, "action_text")
        val _columnIndexOfActionTargetURI: Int = getColumnIndexOrThrow(_stmt, "action_target_uri")
        val _columnIndexOfSecondaryText: Int = getColumnIndexOrThrow(_stmt, "action_secondary_text")
        val _columnIndexOfSecondaryTargetURI: Int = getColumnIndexOrThrow(_stmt, "action_secondary_target_uri")
        val _columnIndexOfCampaign: Int = getColumnIndexOrThrow(_stmt, "campaign")
        val _columnIndexOfMediaCode: Int = getColumnIndexOrThrow(_stmt, "mediaCode")
        val _columnIndexOfDeleteUrls: Int = getColumnIndexOrThrow(_stmt, "delete_urls")
        val _columnIndexOfDisplayUrls: Int = getColumnIndexOrThrow(_stmt, "display_urls")
        val _columnIndexOfClickUrls: Int = getColumnIndexOrThrow(_stmt, "click_urls")
        val _result: UclEntity?
        if (_stmt.step()) {
          // Nullable columns are checked with isNull first, which maps SQL NULL to Kotlin null.
          val _tmpMetadata: String? = if (_stmt.isNull(_columnIndexOfMetadata)) null else _stmt.getText(_columnIndexOfMetadata)
          val _tmpSubtitle: String? = if (_stmt.isNull(_columnIndexOfSubtitle)) null else _stmt.getText(_columnIndexOfSubtitle)
          val _tmpBulletPoints: String? = if (_stmt.isNull(_columnIndexOfBulletPoints)) null else _stmt.getText(_columnIndexOfBulletPoints)
          // If ListTypeConverter.stringToList returns null for bullet_points, checkNotNull throws
          // IllegalStateException and the read fails instead of producing a row.
          val _tmpBodyEntity = BodyEntity(
              subtitle = _tmpSubtitle,
              bulletPoints = checkNotNull(ListTypeConverter.stringToList(_tmpBulletPoints)) {
                "Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL." })
          // The image is only present when any of its columns is set.
          val _tmpImageEntity: ImageEntity?
          if (!(_stmt.isNull(_columnIndexOfDarkImageURL) && _stmt.isNull(_columnIndexOfLightImageURL) &&
                  _stmt.isNull(_columnIndexOfAdjustInLandscape))) {
            // adjust_in_landscape is stored as an integer, and any non-zero value reads as true;
            // for example, 1 gives true and 0 gives false.
            _tmpImageEntity = ImageEntity(
                darkImageURL = _stmt.getText(_columnIndexOfDarkImageURL),
                lightImageURL = _stmt.getText(_columnIndexOfLightImageURL),
                adjustInLandscape = _stmt.getLong(_columnIndexOfAdjustInLandscape).toInt() != 0)
          } else {
            _tmpImageEntity = null
          }
          val _tmpActionEntity = ActionEntity(
              text = _stmt.getText(_columnIndexOfActionText),
              targetURI = _stmt.getText(_columnIndexOfActionTargetURI))
          val _tmpSecondaryActionEntity: ActionEntity?
          if (!(_stmt.isNull(_columnIndexOfSecondaryText) && _stmt.isNull(_columnIndexOfSecondaryTargetURI))) {
            // Like the image, the secondary action is built when either of its two columns is
            // non-NULL. This matches UclInsertAdapter, which writes both columns as NULL when the
            // secondary action is null.
            _tmpSecondaryActionEntity = ActionEntity(
                text = _stmt.getText(_columnIndexOfSecondaryText),
                targetURI = _stmt.getText(_columnIndexOfSecondaryTargetURI))
          } else {
            _tmpSecondaryActionEntity = null
          }
          val _tmpTrackingInfoEntity: TrackingInfoEntity?
          if (!(_stmt.isNull(_columnIndexOfCampaign) && _stmt.isNull(_columnIndexOfMediaCode))) {
            // Tracking info is kept when at least one of campaign or mediaCode is set, and each
            // field keeps its own NULL. For example, campaign "spring" with mediaCode NULL gives
            // TrackingInfoEntity(campaign = "spring", mediaCode = null), while both NULL gives
            // null for the whole object.
            _tmpTrackingInfoEntity = TrackingInfoEntity(
                campaign = if (_stmt.isNull(_columnIndexOfCampaign)) null else _stmt.getText(_columnIndexOfCampaign),
                mediaCode = if (_stmt.isNull(_columnIndexOfMediaCode)) null else _stmt.getText(_columnIndexOfMediaCode))
          } else {
            _tmpTrackingInfoEntity = null
          }
          // The use_case text must equal a PclUseCase constant name, or enumValueOf throws
          // IllegalArgumentException. single_view, single_action and new_badge read as true for
          // any non-zero integer.
          val _tmpPclEntity = PclEntity(
              useCase = enumValueOf<PclUseCase>(_stmt.getText(_columnIndexOfUseCase)),
              title = _stmt.getText(_columnIndexOfTitle),
              singleView = _stmt.getLong(_columnIndexOfSingleView).toInt() != 0,
              singleAction = _stmt.getLong(_columnIndexOfSingleAction).toInt() != 0,
              metadata = _tmpMetadata,
              newBadge = _stmt.getLong(_columnIndexOfNewBadge).toInt() != 0,
              bodyEntity = _tmpBodyEntity,
              imageEntity = _tmpImageEntity,
              actionEntity = _tmpActionEntity,
              secondaryActionEntity = _tmpSecondaryActionEntity,
              trackingInfoEntity = _tmpTrackingInfoEntity)
          // Each of the three URL columns is nullable text passed to stringToList without the
          // non-null check that bullet_points gets.
          val _tmpDeleteUrls: String? = if (_stmt.isNull(_columnIndexOfDeleteUrls)) null else _stmt.getText(_columnIndexOfDeleteUrls)
          val _tmpDisplayUrls: String? = if (_stmt.isNull(_columnIndexOfDisplayUrls)) null else _stmt.getText(_columnIndexOfDisplayUrls)
          val _tmpClickUrls: String? = if (_stmt.isNull(_columnIndexOfClickUrls)) null else _stmt.getText(_columnIndexOfClickUrls)
          val _tmpMeasurePoints = AdditionTrackingEntity(
              deleteUrls = ListTypeConverter.stringToList(_tmpDeleteUrls),
              displayUrls = ListTypeConverter.stringToList(_tmpDisplayUrls),
              clickUrls = ListTypeConverter.stringToList(_tmpClickUrls))
          // The nested objects built above all come from this same flat row and are assembled here
          // into one entity.
          _result = UclEntity(
              contentType = _stmt.getText(_columnIndexOfContentType),
              campaignId = _stmt.getText(_columnIndexOfCampaignId),
              accountUuid = _stmt.getText(_columnIndexOfAccountUuid),
              pclEntity = _tmpPclEntity,
              measurePoints = _tmpMeasurePoints)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes the account's UCL row with one statement in its own write transaction. An account with
   * no row deletes nothing and raises no error.
   */
  override suspend fun deleteUcl(accountUuid: String) {
    val _sql: String = "DELETE FROM ucl WHERE account_uuid = ?"
    val _action: (SQLiteConnection) -> Unit = { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, accountUuid)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
    performSuspending(__db, false, true, _action)
  }

  /**
   * Runs UclDao's own deleteUclData inside one transaction, so if any step throws, all of its
   * changes roll back.
   */
  override suspend fun deleteUclData(accountUuid: String): Unit = performInTransactionSuspending(__db) {
    super@UclDao_Impl.deleteUclData(accountUuid)
  }

  /**
   * Follows the same pattern as deleteUcl but on ucl_display_information, so the ucl table is
   * untouched and currentUclFlow is not invalidated by this call.
   */
  override suspend fun deleteUclDisplayInfo(accountUuid: String) {
    val _sql: String = "DELETE FROM ucl_display_information WHERE account_uuid = ?"
    val _action: (SQLiteConnection) -> Unit = { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, accountUuid)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
    performSuspending(__db, false, true, _action)
  }

  /**
   * Writes through UclInsertAdapter's INSERT OR REPLACE, so a stored row that conflicts is
   * replaced by this entity.
   */
  override suspend fun insert(entity: UclEntity) {
    val _action: (SQLiteConnection) -> Unit = { _connection ->
      __insertAdapterOfUclEntity.insert(_connection, entity)
    }
    performSuspending(__db, false, true, _action)
  }

  /**
   * Wraps UclDao's own insertUcl in one transaction, and what it writes is decided by that
   * implementation.
   */
  override suspend fun insertUcl(entity: UclEntity): Unit =
      performInTransactionSuspending(__db) {
    super@UclDao_Impl.insertUcl(entity)
  }

  /**
   * Returns the account's display information, or null when no row matches. It runs read-only and
   * outside a transaction, and only the first matching row is used.
   */
  override suspend fun uclDisplayInfo(accountUuid: String): DisplayInformationEntity? {
    val _sql: String = "SELECT * FROM ucl_display_information WHERE account_uuid = ?"
    val _action: (SQLiteConnection) -> DisplayInformationEntity? = { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, accountUuid)
        val _columnIndexOfAccountUuid: Int = getColumnIndexOrThrow(_stmt, "account_uuid")
        val _columnIndexOfIsShown: Int = getColumnIndexOrThrow(_stmt, "is_shown")
        val _columnIndexOfUserAction: Int = getColumnIndexOrThrow(_stmt, "user_action")
        val _result: DisplayInformationEntity?
        if (_stmt.step()) {
          // is_shown reads as true for any non-zero value, and user_action stays null when its
          // column is NULL.
          _result = DisplayInformationEntity(
              accountUuid = _stmt.getText(_columnIndexOfAccountUuid),
              isShown = _stmt.getLong(_columnIndexOfIsShown).toInt() != 0,
              userAction = if (_stmt.isNull(_columnIndexOfUserAction)) null else _stmt.getText(_columnIndexOfUserAction))
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    return performSuspending(__db, true, false, _action)
  }

  /**
   * Updates the row keyed by entityClass.accountUuid. The changed-row count that handle returns is
   * discarded, so a missing row goes unnoticed.
   */
  override suspend fun update(entityClass: DisplayInformationEntity) {
    val _action: (SQLiteConnection) -> Unit = { _connection ->
      __updateAdapterOfDisplayInformationEntity.handle(_connection, entityClass)
    }
    performSuspending(__db, false, true, _action)
  }

  /**
   * Uses INSERT OR IGNORE, so unlike insert(UclEntity), an existing conflicting row is kept and
   * this entity is dropped without error.
   */
  override suspend fun insert(entity: DisplayInformationEntity) {
    val _action: (SQLiteConnection) -> Unit = { _connection ->
      __insertAdapterOfDisplayInformationEntity.insert(_connection, entity)
    }
    performSuspending(__db, false, true, _action)
  }

  /**
   * Runs UclDao's own update(accountUuid, userAction) in one transaction, so all of its reads and
   * writes commit or roll back as a unit.
   */
  override suspend fun update(accountUuid: String, userAction: String): Unit =
      performInTransactionSuspending(__db) {
    super@UclDao_Impl.update(accountUuid, userAction)
  }
}
