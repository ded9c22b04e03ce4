package com.meltarix.portal.android.mail.advertising.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.meltarix.portal.android.mail.advertising.data.local.database.converter.InboxAdsDatabaseConverter
import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.SmartHeaderAdEntity

import javax.`annotation`.processing.Generated

import kotlinx.coroutines.flow.Flow

@Suppress("ktlint")
@Generated("androidx.room.RoomProcessor")
public class SmartHeaderAdDao_Impl(
  __db: RoomDatabase,
) : SmartHeaderAdDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfSmartHeaderAdEntity: EntityInsertAdapter<SmartHeaderAdEntity>

  private val __inboxAdsDatabaseConverter: InboxAdsDatabaseConverter = InboxAdsDatabaseConverter()

  private val __deleteAdapterOfSmartHeaderAdEntity: EntityDeleteOrUpdateAdapter<SmartHeaderAdEntity>

  private val __updateAdapterOfSmartHeaderAdEntity: EntityDeleteOrUpdateAdapter<SmartHeaderAdEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfSmartHeaderAdEntity = object : EntityInsertAdapter<SmartHeaderAdEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `smartheaderaddata` (`adId`,`mailSenderId`,`sender`,`subject`,`preview`,`promotext`,`contentUrl`,`optoutUrl`,`targeting`,`expiresAt`,`iconUrl`,`avatarIconUrl`,`deleteTrackingUrl`,`displayTrackingUrl`,`clickTrackingUrl`,`isRead`,`lastTracked`,`insertTimestamp`,`campaignId`,`bannerId`,`closeButtonDelay`,`pgaAspectRatio`,`openInApp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SmartHeaderAdEntity) {
        statement.bindLong(1, entity.adId)
        statement.bindText(2, entity.mailSenderId)
        statement.bindText(3, entity.sender)
        statement.bindText(4, entity.subject)
        statement.bindText(5, entity.preview)
        statement.bindText(6, entity.promotext)
        statement.bindText(7, entity.contentUrl)
        statement.bindText(8, entity.optoutUrl)
        statement.bindText(9, InboxAdsDatabaseConverter.fromMapToJsonString(entity.targeting))
        statement.bindLong(10, entity.expiresAt)
        statement.bindText(11, entity.iconUrl)
        statement.bindText(12, entity.avatarIconUri)
        statement.bindText(13, __inboxAdsDatabaseConverter.fromListToString(entity.deleteTrackingUrls))
        statement.bindText(14, __inboxAdsDatabaseConverter.fromListToString(entity.displayTrackingUrls))
        statement.bindText(15, __inboxAdsDatabaseConverter.fromListToString(entity.clickTrackingUrls))
        val _tmp: Int = if (entity.isRead) 1 else 0
        statement.bindLong(16, _tmp.toLong())
        statement.bindLong(17, entity.lastTracked)
        statement.bindLong(18, entity.insertTimeStamp)
        statement.bindText(19, entity.campaignId)
        statement.bindText(20, entity.bannerId)
        statement.bindLong(21, entity.closeButtonDelay)
        statement.bindDouble(22, entity.pgaAspectRatio.toDouble())
        val _tmp_1: Int = if (entity.openInApp) 1 else 0
        statement.bindLong(23, _tmp_1.toLong())
      }
    }
    this.__deleteAdapterOfSmartHeaderAdEntity = object : EntityDeleteOrUpdateAdapter<SmartHeaderAdEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `smartheaderaddata` WHERE `adId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SmartHeaderAdEntity) {
        statement.bindLong(1, entity.adId)
      }
    }
    this.__updateAdapterOfSmartHeaderAdEntity = object : EntityDeleteOrUpdateAdapter<SmartHeaderAdEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `smartheaderaddata` SET `adId` = ?,`mailSenderId` = ?,`sender` = ?,`subject` = ?,`preview` = ?,`promotext` = ?,`contentUrl` = ?,`optoutUrl` = ?,`targeting` = ?,`expiresAt` = ?,`iconUrl` = ?,`avatarIconUrl` = ?,`deleteTrackingUrl` = ?,`displayTrackingUrl` = ?,`clickTrackingUrl` = ?,`isRead` = ?,`lastTracked` = ?,`insertTimestamp` = ?,`campaignId` = ?,`bannerId` = ?,`closeButtonDelay` = ?,`pgaAspectRatio` = ?,`openInApp` = ? WHERE `adId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SmartHeaderAdEntity) {
        statement.bindLong(1, entity.adId)
        statement.bindText(2, entity.mailSenderId)
        statement.bindText(3, entity.sender)
        statement.bindText(4, entity.subject)
        statement.bindText(5, entity.preview)
        statement.bindText(6, entity.promotext)
        statement.bindText(7, entity.contentUrl)
        statement.bindText(8, entity.optoutUrl)
        statement.bindText(9, InboxAdsDatabaseConverter.fromMapToJsonString(entity.targeting))
        statement.bindLong(10, entity.expiresAt)
        statement.bindText(11, entity.iconUrl)
        statement.bindText(12, entity.avatarIconUri)
        statement.bindText(13, __inboxAdsDatabaseConverter.fromListToString(entity.deleteTrackingUrls))
        statement.bindText(14, __inboxAdsDatabaseConverter.fromListToString(entity.displayTrackingUrls))
        statement.bindText(15, __inboxAdsDatabaseConverter.fromListToString(entity.clickTrackingUrls))
        val _tmp: Int = if (entity.isRead) 1 else 0
        statement.bindLong(16, _tmp.toLong())
        statement.bindLong(17, entity.lastTracked)
        statement.bindLong(18, entity.insertTimeStamp)
        statement.bindText(19, entity.campaignId)
        statement.bindText(20, entity.bannerId)
        statement.bindLong(21, entity.closeButtonDelay)
        statement.bindDouble(22, entity.pgaAspectRatio.toDouble())
        val _tmp_1: Int = if (entity.openInApp) 1 else 0
        statement.bindLong(23, _tmp_1.toLong())
        statement.bindLong(24, entity.adId)
      }
    }
  }

  public override suspend fun insertAd(data: SmartHeaderAdEntity): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfSmartHeaderAdEntity.insertAndReturnId(_connection, data)
    _result
  }

  public override fun getValidAdByMailSenderId(currentTime: Long, senderId: String): Flow<SmartHeaderAdEntity?> {
    val _sql: String = "SELECT * FROM smartheaderaddata WHERE mailSenderId = ? AND expiresAt > ? LIMIT 1"
    return createFlow(__db, false, arrayOf("smartheaderaddata")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, senderId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, currentTime)
        val _columnIndexOfAdId: Int = getColumnIndexOrThrow(_stmt, "adId")
        val _columnIndexOfMailSenderId: Int = getColumnIndexOrThrow(_stmt, "mailSenderId")
        val _columnIndexOfSender: Int = getColumnIndexOrThrow(_stmt, "sender")
        val _columnIndexOfSubject: Int = getColumnIndexOrThrow(_stmt, "subject")
        val _columnIndexOfPreview: Int = getColumnIndexOrThrow(_stmt, "preview")
        val _columnIndexOfPromotext: Int = getColumnIndexOrThrow(_stmt, "promotext")
        val _columnIndexOfContentUrl: Int = getColumnIndexOrThrow(_stmt, "contentUrl")
        val _columnIndexOfOptoutUrl: Int = getColumnIndexOrThrow(_stmt, "optoutUrl")
        val _columnIndexOfTargeting: Int = getColumnIndexOrThrow(_stmt, "targeting")
        val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_stmt, "expiresAt")
        val _columnIndexOfIconUrl: Int = getColumnIndexOrThrow(_stmt, "iconUrl")
        val _columnIndexOfAvatarIconUri: Int = getColumnIndexOrThrow(_stmt, "avatarIconUrl")
        val _columnIndexOfDeleteTrackingUrls: Int = getColumnIndexOrThrow(_stmt, "deleteTrackingUrl")
        val _columnIndexOfDisplayTrackingUrls: Int = getColumnIndexOrThrow(_stmt, "displayTrackingUrl")
        val _columnIndexOfClickTrackingUrls: Int = getColumnIndexOrThrow(_stmt, "clickTrackingUrl")
        val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "isRead")
        val _columnIndexOfLastTracked: Int = getColumnIndexOrThrow(_stmt, "lastTracked")
        val _columnIndexOfInsertTimeStamp: Int = getColumnIndexOrThrow(_stmt, "insertTimestamp")
        val _columnIndexOfCampaignId: Int = getColumnIndexOrThrow(_stmt, "campaignId")
        val _columnIndexOfBannerId: Int = getColumnIndexOrThrow(_stmt, "bannerId")
        val _columnIndexOfCloseButtonDelay: Int = getColumnIndexOrThrow(_stmt, "closeButtonDelay")
        val _columnIndexOfPgaAspectRatio: Int = getColumnIndexOrThrow(_stmt, "pgaAspectRatio")
        val _columnIndexOfOpenInApp: Int = getColumnIndexOrThrow(_stmt, "openInApp")
        val _result: SmartHeaderAdEntity?
        if (_stmt.step()) {
          val _tmpAdId: Long
          _tmpAdId = _stmt.getLong(_columnIndexOfAdId)
          val _tmpMailSenderId: String
          _tmpMailSenderId = _stmt.getText(_columnIndexOfMailSenderId)
          val _tmpSender: String
          _tmpSender = _stmt.getText(_columnIndexOfSender)
          val _tmpSubject: String
          _tmpSubject = _stmt.getText(_columnIndexOfSubject)
          val _tmpPreview: String
          _tmpPreview = _stmt.getText(_columnIndexOfPreview)
          val _tmpPromotext: String
          _tmpPromotext = _stmt.getText(_columnIndexOfPromotext)
          val _tmpContentUrl: String
          _tmpContentUrl = _stmt.getText(_columnIndexOfContentUrl)
          val _tmpOptoutUrl: String
          _tmpOptoutUrl = _stmt.getText(_columnIndexOfOptoutUrl)
          val _tmpTargeting: Map<String, String>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfTargeting)
          _tmpTargeting = __inboxAdsDatabaseConverter.getMapFromJsonString(_tmp)
          val _tmpExpiresAt: Long
          _tmpExpiresAt = _stmt.getLong(_columnIndexOfExpiresAt)
          val _tmpIconUrl: String
          _tmpIconUrl = _stmt.getText(_columnIndexOfIconUrl)
          val _tmpAvatarIconUri: String
          _tmpAvatarIconUri = _stmt.getText(_columnIndexOfAvatarIconUri)
          val _tmpDeleteTrackingUrls: List<String>
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfDeleteTrackingUrls)
          _tmpDeleteTrackingUrls = __inboxAdsDatabaseConverter.fromStringToList(_tmp_1)
          val _tmpDisplayTrackingUrls: List<String>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfDisplayTrackingUrls)
          _tmpDisplayTrackingUrls = __inboxAdsDatabaseConverter.fromStringToList(_tmp_2)
          val _tmpClickTrackingUrls: List<String>
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfClickTrackingUrls)
          _tmpClickTrackingUrls = __inboxAdsDatabaseConverter.fromStringToList(_tmp_3)
          val _tmpIsRead: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsRead).toInt()
          _tmpIsRead = _tmp_4 != 0
          val _tmpLastTracked: Long
          _tmpLastTracked = _stmt.getLong(_columnIndexOfLastTracked)
          val _tmpInsertTimeStamp: Long
          _tmpInsertTimeStamp = _stmt.getLong(_columnIndexOfInsertTimeStamp)
          val _tmpCampaignId: String
          _tmpCampaignId = _stmt.getText(_columnIndexOfCampaignId)
          val _tmpBannerId: String
          _tmpBannerId = _stmt.getText(_columnIndexOfBannerId)
          val _tmpCloseButtonDelay: Long
          _tmpCloseButtonDelay = _stmt.getLong(_columnIndexOfCloseButtonDelay)
          val _tmpPgaAspectRatio: Float
          _tmpPgaAspectRatio = _stmt.getDouble(_columnIndexOfPgaAspectRatio).toFloat()
          val _tmpOpenInApp: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfOpenInApp).toInt()
          _tmpOpenInApp = _tmp_5 != 0
          _result = SmartHeaderAdEntity(_tmpAdId,_tmpMailSenderId,_tmpSender,_tmpSubject,_tmpPreview,_tmpPromotext,_tmpContentUrl,_tmpOptoutUrl,_tmpTargeting,_tmpExpiresAt,_tmpIconUrl,_tmpAvatarIconUri,_tmpDeleteTrackingUrls,_tmpDisplayTrackingUrls,_tmpClickTrackingUrls,_tmpIsRead,_tmpLastTracked,_tmpInsertTimeStamp,_tmpCampaignId,_tmpBannerId,_tmpCloseButtonDelay,_tmpPgaAspectRatio,_tmpOpenInApp)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAdById(id: Long): SmartHeaderAdEntity? {
    val _sql: String = "SELECT * FROM smartheaderaddata WHERE adId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfAdId: Int = getColumnIndexOrThrow(_stmt, "adId")
        val _columnIndexOfMailSenderId: Int = getColumnIndexOrThrow(_stmt, "mailSenderId")
        val _columnIndexOfSender: Int = getColumnIndexOrThrow(_stmt, "sender")
        val _columnIndexOfSubject: Int = getColumnIndexOrThrow(_stmt, "subject")
        val _columnIndexOfPreview: Int = getColumnIndexOrThrow(_stmt, "preview")
        val _columnIndexOfPromotext: Int = getColumnIndexOrThrow(_stmt, "promotext")
        val _columnIndexOfContentUrl: Int = getColumnIndexOrThrow(_stmt, "contentUrl")
        val _columnIndexOfOptoutUrl: Int = getColumnIndexOrThrow(_stmt, "optoutUrl")
        val _columnIndexOfTargeting: Int = getColumnIndexOrThrow(_stmt, "targeting")
        val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_stmt, "expiresAt")
        val _columnIndexOfIconUrl: Int = getColumnIndexOrThrow(_stmt, "iconUrl")
        val _columnIndexOfAvatarIconUri: Int = getColumnIndexOrThrow(_stmt, "avatarIconUrl")
        val _columnIndexOfDeleteTrackingUrls: Int = getColumnIndexOrThrow(_stmt, "deleteTrackingUrl")
        val _columnIndexOfDisplayTrackingUrls: Int = getColumnIndexOrThrow(_stmt, "displayTrackingUrl")
        val _columnIndexOfClickTrackingUrls: Int = getColumnIndexOrThrow(_stmt, "clickTrackingUrl")
        val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "isRead")
        val _columnIndexOfLastTracked: Int = getColumnIndexOrThrow(_stmt, "lastTracked")
        val _columnIndexOfInsertTimeStamp: Int = getColumnIndexOrThrow(_stmt, "insertTimestamp")
        val _columnIndexOfCampaignId: Int = getColumnIndexOrThrow(_stmt, "campaignId")
        val _columnIndexOfBannerId: Int = getColumnIndexOrThrow(_stmt, "bannerId")
        val _columnIndexOfCloseButtonDelay: Int = getColumnIndexOrThrow(_stmt, "closeButtonDelay")
        val _columnIndexOfPgaAspectRatio: Int = getColumnIndexOrThrow(_stmt, "pgaAspectRatio")
        val _columnIndexOfOpenInApp: Int = getColumnIndexOrThrow(_stmt, "openInApp")
        val _result: SmartHeaderAdEntity?
        if (_stmt.step()) {
          val _tmpAdId: Long
          _tmpAdId = _stmt.getLong(_columnIndexOfAdId)
          val _tmpMailSenderId: String
          _tmpMailSenderId = _stmt.getText(_columnIndexOfMailSenderId)
          val _tmpSender: String
          _tmpSender = _stmt.getText(_columnIndexOfSender)
          val _tmpSubject: String
          _tmpSubject = _stmt.getText(_columnIndexOfSubject)
          val _tmpPreview: String
          _tmpPreview = _stmt.getText(_columnIndexOfPreview)
          val _tmpPromotext: String
          _tmpPromotext = _stmt.getText(_columnIndexOfPromotext)
          val _tmpContentUrl: String
          _tmpContentUrl = _stmt.getText(_columnIndexOfContentUrl)
          val _tmpOptoutUrl: String
          _tmpOptoutUrl = _stmt.getText(_columnIndexOfOptoutUrl)
          val _tmpTargeting: Map<String, String>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfTargeting)
          _tmpTargeting = __inboxAdsDatabaseConverter.getMapFromJsonString(_tmp)
          val _tmpExpiresAt: Long
          _tmpExpiresAt = _stmt.getLong(_columnIndexOfExpiresAt)
          val _tmpIconUrl: String
          _tmpIconUrl = _stmt.getText(_columnIndexOfIconUrl)
          val _tmpAvatarIconUri: String
          _tmpAvatarIconUri = _stmt.getText(_columnIndexOfAvatarIconUri)
          val _tmpDeleteTrackingUrls: List<String>
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfDeleteTrackingUrls)
          _tmpDeleteTrackingUrls = __inboxAdsDatabaseConverter.fromStringToList(_tmp_1)
          val _tmpDisplayTrackingUrls: List<String>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfDisplayTrackingUrls)
          _tmpDisplayTrackingUrls = __inboxAdsDatabaseConverter.fromStringToList(_tmp_2)
          val _tmpClickTrackingUrls: List<String>
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfClickTrackingUrls)
          _tmpClickTrackingUrls = __inboxAdsDatabaseConverter.fromStringToList(_tmp_3)
          val _tmpIsRead: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsRead).toInt()
          _tmpIsRead = _tmp_4 != 0
          val _tmpLastTracked: Long
          _tmpLastTracked = _stmt.getLong(_columnIndexOfLastTracked)
          val _tmpInsertTimeStamp: Long
          _tmpInsertTimeStamp = _stmt.getLong(_columnIndexOfInsertTimeStamp)
          val _tmpCampaignId: String
          _tmpCampaignId = _stmt.getText(_columnIndexOfCampaignId)
          val _tmpBannerId: String
          _tmpBannerId = _stmt.getText(_columnIndexOfBannerId)
          val _tmpCloseButtonDelay: Long
          _tmpCloseButtonDelay = _stmt.getLong(_columnIndexOfCloseButtonDelay)
          val _tmpPgaAspectRatio: Float
          _tmpPgaAspectRatio = _stmt.getDouble(_columnIndexOfPgaAspectRatio).toFloat()
          val _tmpOpenInApp: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfOpenInApp).toInt()
          _tmpOpenInApp = _tmp_5 != 0
          _result = SmartHeaderAdEntity(_tmpAdId,_tmpMailSenderId,_tmpSender,_tmpSubject,_tmpPreview,_tmpPromotext,_tmpContentUrl,_tmpOptoutUrl,_tmpTargeting,_tmpExpiresAt,_tmpIconUrl,_tmpAvatarIconUri,_tmpDeleteTrackingUrls,_tmpDisplayTrackingUrls,_tmpClickTrackingUrls,_tmpIsRead,_tmpLastTracked,_tmpInsertTimeStamp,_tmpCampaignId,_tmpBannerId,_tmpCloseButtonDelay,_tmpPgaAspectRatio,_tmpOpenInApp)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun markSmartHeaderAdDisplayedIfDue(adId: Long, now: Long): Int {
    val _sql: String = "UPDATE smartheaderaddata SET lastTracked = ? WHERE adId = ? AND (lastTracked + ?) < ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, now)
        _argIndex = 2
        _stmt.bindLong(_argIndex, adId)
        _argIndex = 3
        // one day in milliseconds
        _stmt.bindLong(_argIndex, 86400000L)
        _argIndex = 4
        _stmt.bindLong(_argIndex, now)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun resetSmartHeaderAdDisplayTracking(adId: Long): Int {
    val _sql: String = "UPDATE smartheaderaddata SET lastTracked = 0 WHERE adId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, adId)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteByMailSenderId(senderId: String) {
    val _sql: String = "DELETE FROM smartheaderaddata WHERE mailSenderId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, senderId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAllMessages() {
    val _sql: String = "DELETE FROM smartheaderaddata"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }
}
