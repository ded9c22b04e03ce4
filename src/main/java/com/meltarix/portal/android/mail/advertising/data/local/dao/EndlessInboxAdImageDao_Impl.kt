package com.meltarix.portal.android.mail.advertising.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated

import com.meltarix.portal.android.mail.advertising.data.local.database.converter.InboxAdsDatabaseConverter
import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.EndlessInboxAdImageEntity

@Suppress("ktlint:standard:no-consecutive-blank-lines", "ktlint:standard:class-signature")
@Generated(value = ["androidx.room.RoomProcessor"])
@SuppressWarnings(value = ["unchecked", "deprecation"])
public class EndlessInboxAdImageDao_Impl(
  __db: RoomDatabase,
) : EndlessInboxAdImageDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfEndlessInboxAdImageEntity:
      EntityInsertAdapter<EndlessInboxAdImageEntity>

  private val __inboxAdsDatabaseConverter: InboxAdsDatabaseConverter = InboxAdsDatabaseConverter()

  private val __deleteAdapterOfEndlessInboxAdImageEntity:
      EntityDeleteOrUpdateAdapter<EndlessInboxAdImageEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfEndlessInboxAdImageEntity = object :
        EntityInsertAdapter<EndlessInboxAdImageEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `endlessinboxadimages` (`imageId`,`adId`,`imageUrl`,`clickUrl`,`measurePoints`,`width`,`height`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: EndlessInboxAdImageEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.adId)
        statement.bindText(3, entity.url)
        statement.bindText(4, entity.clickUrl)
        val _tmp: String = __inboxAdsDatabaseConverter.fromListToString(entity.measurePoints)
        statement.bindText(5, _tmp)
        val _tmpWidth: Int? = entity.width
        if (_tmpWidth == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpWidth.toLong())
        }
        val _tmpHeight: Int? = entity.height
        if (_tmpHeight == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpHeight.toLong())
        }
      }
    }
    this.__deleteAdapterOfEndlessInboxAdImageEntity = object :
        EntityDeleteOrUpdateAdapter<EndlessInboxAdImageEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `endlessinboxadimages` WHERE `imageId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: EndlessInboxAdImageEntity) {
        statement.bindLong(1, entity.id)
      }
    }
  }


  public override suspend fun insertEndlessInboxAdImages(images: ArrayList<EndlessInboxAdImageEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfEndlessInboxAdImageEntity.insert(_connection, images)
  }

  public override suspend fun getAllByAdIds(adIds: List<Long>): List<EndlessInboxAdImageEntity> {
    val _sql: String = buildString {
      append("SELECT * FROM endlessinboxadimages WHERE adId IN (")
      val _inputSize: Int = adIds.size
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Long in adIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfImageId: Int = getColumnIndexOrThrow(_stmt, "imageId")
        val _columnIndexOfAdId: Int = getColumnIndexOrThrow(_stmt, "adId")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfClickUrl: Int = getColumnIndexOrThrow(_stmt, "clickUrl")
        val _columnIndexOfMeasurePoints: Int = getColumnIndexOrThrow(_stmt, "measurePoints")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
        val _result: MutableList<EndlessInboxAdImageEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: EndlessInboxAdImageEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfImageId)
          val _tmpAdId: Long
          _tmpAdId = _stmt.getLong(_columnIndexOfAdId)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpClickUrl: String
          _tmpClickUrl = _stmt.getText(_columnIndexOfClickUrl)
          val _tmpMeasurePoints: String
          _tmpMeasurePoints = _stmt.getText(_columnIndexOfMeasurePoints)
          val _tmpMeasurePoints_1: List<String> =
              __inboxAdsDatabaseConverter.fromStringToList(_tmpMeasurePoints)
          val _tmpWidth: Int?
          if (_stmt.isNull(_columnIndexOfWidth)) {
            _tmpWidth = null
          } else {
            _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
          }
          val _tmpHeight: Int?
          if (_stmt.isNull(_columnIndexOfHeight)) {
            _tmpHeight = null
          } else {
            _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
          }
          _item_1 = EndlessInboxAdImageEntity(_tmpId, _tmpAdId, _tmpUrl, _tmpClickUrl,
              _tmpMeasurePoints_1, _tmpWidth, _tmpHeight)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }
}
