package com.meltarix.portal.android.mail.advertising.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.meltarix.portal.android.mail.advertising.data.local.database.converter.InboxAdsDatabaseConverter
import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.EndlessInboxAdDataEntity
import com.meltarix.portal.model.MessageType

import javax.annotation.processing.Generated

@Generated(
    value = ["androidx.room.RoomProcessor"],
)
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class EndlessInboxAdDao_Impl(
    __db: RoomDatabase,
) : EndlessInboxAdDao {
  private val __db: RoomDatabase

  private val __inboxAdsDatabaseConverter: InboxAdsDatabaseConverter = InboxAdsDatabaseConverter()

  private val __insertAdapterOfEndlessInboxAdDataEntity:
      EntityInsertAdapter<EndlessInboxAdDataEntity>

  private val __deleteAdapterOfEndlessInboxAdDataEntity:
      EntityDeleteOrUpdateAdapter<EndlessInboxAdDataEntity>

  private val __updateAdapterOfEndlessInboxAdDataEntity:
      EntityDeleteOrUpdateAdapter<EndlessInboxAdDataEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfEndlessInboxAdDataEntity = object :
        EntityInsertAdapter<EndlessInboxAdDataEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `endlessinboxaddata` (`adId`,`uuid`,`sender`,`subject`,`preview`,`promotext`,`messageType`,`contentUrl`,`optoutUrl`,`targeting`,`expiresAt`,`iconUrl`,`avatarIconUrl`,`deleteTrackingUrl`,`displayTrackingUrl`,`clickTrackingUrl`,`isRead`,`idDeleted`,`accountUuid`,`lastTracked`,`isFallback`,`isHidden`,`insertTimestamp`,`campaignId`,`bannerId`,`folderType`,`closeButtonDelay`,`showVisuals`,`pgaAspectRatio`,`parentAdUuid`,`ppid`,`position`,`metaBidPayload`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: EndlessInboxAdDataEntity) {
        statement.bindLong(1, entity.adId)
        statement.bindText(2, entity.uuid)
        statement.bindText(3, entity.sender)
        statement.bindText(4, entity.subject)
        statement.bindText(5, entity.preview)
        statement.bindText(6, entity.promotext)
        statement.bindText(7, entity.type.text)
        statement.bindText(8, entity.contentUrl)
        statement.bindText(9, entity.optoutUrl)
        statement.bindText(10, InboxAdsDatabaseConverter.fromMapToJsonString(entity.targeting))
        statement.bindLong(11, entity.expiresAt)
        statement.bindText(12, entity.iconUrl)
        statement.bindText(13, entity.avatarIconUri)
        statement.bindText(14,
            __inboxAdsDatabaseConverter.fromListToString(entity.deleteTrackingUrls))
        statement.bindText(15,
            __inboxAdsDatabaseConverter.fromListToString(entity.displayTrackingUrls))
        statement.bindText(16,
            __inboxAdsDatabaseConverter.fromListToString(entity.clickTrackingUrls))
        val _tmp: Int = if (entity.isRead) 1 else 0
        statement.bindLong(17, _tmp.toLong())
        val _tmp_1: Int = if (entity.isDeleted) 1 else 0
        statement.bindLong(18, _tmp_1.toLong())
        statement.bindText(19, entity.accountUuid)
        statement.bindLong(20, entity.lastTracked)
        val _tmp_2: Int = if (entity.isFallback) 1 else 0
        statement.bindLong(21, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.isHidden) 1 else 0
        statement.bindLong(22, _tmp_3.toLong())
        statement.bindLong(23, entity.insertTimeStamp)
        statement.bindText(24, entity.campaignId)
        statement.bindText(25, entity.bannerId)
        statement.bindText(26, entity.folderType)
        statement.bindLong(27, entity.closeButtonDelay)
        val _tmp_4: Int = if (entity.showVisuals) 1 else 0
        statement.bindLong(28, _tmp_4.toLong())
        statement.bindDouble(29, entity.pgaAspectRatio.toDouble())
        statement.bindText(30, entity.parentAdUuid)
        statement.bindText(31, entity.ppid)
        statement.bindLong(32, entity.position.toLong())
        statement.bindText(33, entity.metaBidPayload)
      }
    }
    this.__deleteAdapterOfEndlessInboxAdDataEntity = object :
        EntityDeleteOrUpdateAdapter<EndlessInboxAdDataEntity>() {
      protected override fun createQuery(): String =
          "DELETE FROM `endlessinboxaddata` WHERE `adId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: EndlessInboxAdDataEntity) {
        statement.bindLong(1, entity.adId)
      }
    }
    this.__updateAdapterOfEndlessInboxAdDataEntity = object :
        EntityDeleteOrUpdateAdapter<EndlessInboxAdDataEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `endlessinboxaddata` SET `adId` = ?,`uuid` = ?,`sender` = ?,`subject` = ?,`preview` = ?,`promotext` = ?,`messageType` = ?,`contentUrl` = ?,`optoutUrl` = ?,`targeting` = ?,`expiresAt` = ?,`iconUrl` = ?,`avatarIconUrl` = ?,`deleteTrackingUrl` = ?,`displayTrackingUrl` = ?,`clickTrackingUrl` = ?,`isRead` = ?,`idDeleted` = ?,`accountUuid` = ?,`lastTracked` = ?,`isFallback` = ?,`isHidden` = ?,`insertTimestamp` = ?,`campaignId` = ?,`bannerId` = ?,`folderType` = ?,`closeButtonDelay` = ?,`showVisuals` = ?,`pgaAspectRatio` = ?,`parentAdUuid` = ?,`ppid` = ?,`position` = ?,`metaBidPayload` = ? WHERE `adId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: EndlessInboxAdDataEntity) {
        statement.bindLong(1, entity.adId)
        statement.bindText(2, entity.uuid)
        statement.bindText(3, entity.sender)
        statement.bindText(4, entity.subject)
        statement.bindText(5, entity.preview)
        statement.bindText(6, entity.promotext)
        statement.bindText(7, entity.type.text)
        statement.bindText(8, entity.contentUrl)
        statement.bindText(9, entity.optoutUrl)
        statement.bindText(10, InboxAdsDatabaseConverter.fromMapToJsonString(entity.targeting))
        statement.bindLong(11, entity.expiresAt)
        statement.bindText(12, entity.iconUrl)
        statement.bindText(13, entity.avatarIconUri)
        statement.bindText(14,
            __inboxAdsDatabaseConverter.fromListToString(entity.deleteTrackingUrls))
        statement.bindText(15,
            __inboxAdsDatabaseConverter.fromListToString(entity.displayTrackingUrls))
        statement.bindText(16,
            __inboxAdsDatabaseConverter.fromListToString(entity.clickTrackingUrls))
        val _tmp: Int = if (entity.isRead) 1 else 0
        statement.bindLong(17, _tmp.toLong())
        val _tmp_1: Int = if (entity.isDeleted) 1 else 0
        statement.bindLong(18, _tmp_1.toLong())
        statement.bindText(19, entity.accountUuid)
        statement.bindLong(20, entity.lastTracked)
        val _tmp_2: Int = if (entity.isFallback) 1 else 0
        statement.bindLong(21, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.isHidden) 1 else 0
        statement.bindLong(22, _tmp_3.toLong())
        statement.bindLong(23, entity.insertTimeStamp)
        statement.bindText(24, entity.campaignId)
        statement.bindText(25, entity.bannerId)
        statement.bindText(26, entity.folderType)
        statement.bindLong(27, entity.closeButtonDelay)
        val _tmp_4: Int = if (entity.showVisuals) 1 else 0
        statement.bindLong(28, _tmp_4.toLong())
        statement.bindDouble(29, entity.pgaAspectRatio.toDouble())
        statement.bindText(30, entity.parentAdUuid)
        statement.bindText(31, entity.ppid)
        statement.bindLong(32, entity.position.toLong())
        statement.bindText(33, entity.metaBidPayload)
        statement.bindLong(34, entity.adId)
      }
    }
  }

  public override suspend fun insertAd(entity: EndlessInboxAdDataEntity): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfEndlessInboxAdDataEntity.insertAndReturnId(_connection, entity)
  }

  public override suspend fun update(entity: EndlessInboxAdDataEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfEndlessInboxAdDataEntity.handle(_connection, entity)
  }

  public override suspend fun delete(entity: EndlessInboxAdDataEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfEndlessInboxAdDataEntity.handle(_connection, entity)
  }

  public override suspend fun getEndlessInboxAdByUuid(uuid: String?): EndlessInboxAdDataEntity? {
    val _sql: String = "SELECT * FROM endlessinboxaddata WHERE uuid = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        if (uuid == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, uuid)
        }
        val _columnIndexOfAdId: Int = getColumnIndexOrThrow(_stmt, "adId")
        val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _columnIndexOfSender: Int = getColumnIndexOrThrow(_stmt, "sender")
        val _columnIndexOfSubject: Int = getColumnIndexOrThrow(_stmt, "subject")
        val _columnIndexOfPreview: Int = getColumnIndexOrThrow(_stmt, "preview")
        val _columnIndexOfPromotext: Int = getColumnIndexOrThrow(_stmt, "promotext")
        val _columnIndexOfMessageType: Int = getColumnIndexOrThrow(_stmt, "messageType")
        val _columnIndexOfContentUrl: Int = getColumnIndexOrThrow(_stmt, "contentUrl")
        val _columnIndexOfOptoutUrl: Int = getColumnIndexOrThrow(_stmt, "optoutUrl")
        val _columnIndexOfTargeting: Int = getColumnIndexOrThrow(_stmt, "targeting")
        val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_stmt, "expiresAt")
        val _columnIndexOfIconUrl: Int = getColumnIndexOrThrow(_stmt, "iconUrl")
        val _columnIndexOfAvatarIconUrl: Int = getColumnIndexOrThrow(_stmt, "avatarIconUrl")
        val _columnIndexOfDeleteTrackingUrls: Int = getColumnIndexOrThrow(_stmt, "deleteTrackingUrl")
        val _columnIndexOfDisplayTrackingUrls: Int = getColumnIndexOrThrow(_stmt, "displayTrackingUrl")
        val _columnIndexOfClickTrackingUrls: Int = getColumnIndexOrThrow(_stmt, "clickTrackingUrl")
        val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "isRead")
        val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "idDeleted")
        val _columnIndexOfAccountUuid: Int = getColumnIndexOrThrow(_stmt, "accountUuid")
        val _columnIndexOfLastTracked: Int = getColumnIndexOrThrow(_stmt, "lastTracked")
        val _columnIndexOfIsFallback: Int = getColumnIndexOrThrow(_stmt, "isFallback")
        val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
        val _columnIndexOfInsertTimeStamp: Int = getColumnIndexOrThrow(_stmt, "insertTimestamp")
        val _columnIndexOfCampaignId: Int = getColumnIndexOrThrow(_stmt, "campaignId")
        val _columnIndexOfBannerId: Int = getColumnIndexOrThrow(_stmt, "bannerId")
        val _columnIndexOfFolderType: Int = getColumnIndexOrThrow(_stmt, "folderType")
        val _columnIndexOfCloseButtonDelay: Int = getColumnIndexOrThrow(_stmt, "closeButtonDelay")
        val _columnIndexOfShowVisuals: Int = getColumnIndexOrThrow(_stmt, "showVisuals")
        val _columnIndexOfPgaAspectRatio: Int = getColumnIndexOrThrow(_stmt, "pgaAspectRatio")
        val _columnIndexOfParentAdUuid: Int = getColumnIndexOrThrow(_stmt, "parentAdUuid")
        val _columnIndexOfPpid: Int = getColumnIndexOrThrow(_stmt, "ppid")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfMetaBidPayload: Int = getColumnIndexOrThrow(_stmt, "metaBidPayload")
        val _result: EndlessInboxAdDataEntity?
        if (_stmt.step()) {
          val _tmpAdId: Long
          _tmpAdId = _stmt.getLong(_columnIndexOfAdId)
          val _tmpUuid: String
          _tmpUuid = _stmt.getText(_columnIndexOfUuid)
          val _tmpSender: String
          _tmpSender = _stmt.getText(_columnIndexOfSender)
          val _tmpSubject: String
          _tmpSubject = _stmt.getText(_columnIndexOfSubject)
          val _tmpPreview: String
          _tmpPreview = _stmt.getText(_columnIndexOfPreview)
          val _tmpPromotext: String
          _tmpPromotext = _stmt.getText(_columnIndexOfPromotext)
          val _tmpMessageType: MessageType
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfMessageType)
          _tmpMessageType = InboxAdsDatabaseConverter.fromTextToMessageType(_tmp)
          val _tmpContentUrl: String
          _tmpContentUrl = _stmt.getText(_columnIndexOfContentUrl)
          val _tmpOptoutUrl: String
          _tmpOptoutUrl = _stmt.getText(_columnIndexOfOptoutUrl)
          val _tmpTargeting: Map<String, String>
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfTargeting)
          _tmpTargeting = __inboxAdsDatabaseConverter.getMapFromJsonString(_tmp_1)
          val _tmpExpiresAt: Long
          _tmpExpiresAt = _stmt.getLong(_columnIndexOfExpiresAt)
          val _tmpIconUrl: String
          _tmpIconUrl = _stmt.getText(_columnIndexOfIconUrl)
          val _tmpAvatarIconUri: String
          _tmpAvatarIconUri = _stmt.getText(_columnIndexOfAvatarIconUrl)
          val _tmpDeleteTrackingUrls: List<String>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfDeleteTrackingUrls)
          _tmpDeleteTrackingUrls = __inboxAdsDatabaseConverter.fromStringToList(_tmp_2)
          val _tmpDisplayTrackingUrls: List<String>
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfDisplayTrackingUrls)
          _tmpDisplayTrackingUrls = __inboxAdsDatabaseConverter.fromStringToList(_tmp_3)
          val _tmpClickTrackingUrls: List<String>
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfClickTrackingUrls)
          _tmpClickTrackingUrls = __inboxAdsDatabaseConverter.fromStringToList(_tmp_4)
          val _tmpIsRead: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsRead).toInt()
          _tmpIsRead = _tmp_5 != 0
          val _tmpIsDeleted: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
          _tmpIsDeleted = _tmp_6 != 0
          val _tmpAccountUuid: String
          _tmpAccountUuid = _stmt.getText(_columnIndexOfAccountUuid)
          val _tmpLastTracked: Long
          _tmpLastTracked = _stmt.getLong(_columnIndexOfLastTracked)
          val _tmpIsFallback: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsFallback).toInt()
          _tmpIsFallback = _tmp_7 != 0
          val _tmpIsHidden: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsHidden).toInt()
          _tmpIsHidden = _tmp_8 != 0
          val _tmpInsertTimeStamp: Long
          _tmpInsertTimeStamp = _stmt.getLong(_columnIndexOfInsertTimeStamp)
          val _tmpCampaignId: String
          _tmpCampaignId = _stmt.getText(_columnIndexOfCampaignId)
          val _tmpBannerId: String
          _tmpBannerId = _stmt.getText(_columnIndexOfBannerId)
          val _tmpFolderType: String
          _tmpFolderType = _stmt.getText(_columnIndexOfFolderType)
          val _tmpCloseButtonDelay: Long
          _tmpCloseButtonDelay = _stmt.getLong(_columnIndexOfCloseButtonDelay)
          val _tmpShowVisuals: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfShowVisuals).toInt()
          _tmpShowVisuals = _tmp_9 != 0
          val _tmpDouble: Double
          _tmpDouble = _stmt.getDouble(_columnIndexOfPgaAspectRatio)
          val _tmpPgaAspectRatio: Float
          _tmpPgaAspectRatio = _tmpDouble.toFloat()
          val _tmpParentAdUuid: String
          _tmpParentAdUuid = _stmt.getText(_columnIndexOfParentAdUuid)
          val _tmpPpid: String
          _tmpPpid = _stmt.getText(_columnIndexOfPpid)
          val _tmpPosition: Int
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfPosition).toInt()
          _tmpPosition = _tmp_10
          val _tmpMetaBidPayload: String
          _tmpMetaBidPayload = _stmt.getText(_columnIndexOfMetaBidPayload)
          _result = EndlessInboxAdDataEntity(adId = _tmpAdId, uuid = _tmpUuid,
              sender = _tmpSender, subject = _tmpSubject, preview = _tmpPreview,
              promotext = _tmpPromotext, type = _tmpMessageType, contentUrl = _tmpContentUrl,
              optoutUrl = _tmpOptoutUrl, targeting = _tmpTargeting, expiresAt = _tmpExpiresAt,
              iconUrl = _tmpIconUrl, avatarIconUri = _tmpAvatarIconUri,
              deleteTrackingUrls = _tmpDeleteTrackingUrls,
              displayTrackingUrls = _tmpDisplayTrackingUrls,
              clickTrackingUrls = _tmpClickTrackingUrls, isRead = _tmpIsRead, isDeleted = _tmpIsDeleted,
              accountUuid = _tmpAccountUuid, lastTracked = _tmpLastTracked,
              isFallback = _tmpIsFallback, isHidden = _tmpIsHidden,
              insertTimeStamp = _tmpInsertTimeStamp, campaignId = _tmpCampaignId,
              bannerId = _tmpBannerId, folderType = _tmpFolderType,
              closeButtonDelay = _tmpCloseButtonDelay, showVisuals = _tmpShowVisuals,
              pgaAspectRatio = _tmpPgaAspectRatio, parentAdUuid = _tmpParentAdUuid,
              ppid = _tmpPpid, position = _tmpPosition, metaBidPayload = _tmpMetaBidPayload)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAvailableAdsByFolderAndAccount(
    accountUuid: String,
    folderType: String,
    deletedUuids: List<String>,
    now: Long,
  ): List<EndlessInboxAdDataEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM endlessinboxaddata WHERE accountUuid = ? ")
    _stringBuilder.append(" AND folderType = ?")
    _stringBuilder.append(" AND uuid NOT IN (")
    val _inputSize: Int = deletedUuids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND isHidden = 0 AND idDeleted = 0 AND expiresAt > ")
    _stringBuilder.append("?")
    _stringBuilder.append("  ORDER BY insertTimestamp")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountUuid)
        _argIndex = 2
        _stmt.bindText(_argIndex, folderType)
        _argIndex = 3
        for (_item: String in deletedUuids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _argIndex = 3 + _inputSize
        _stmt.bindLong(_argIndex, now)
        val _columnIndexOfAdId: Int = getColumnIndexOrThrow(_stmt, "adId")
        val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _columnIndexOfSender: Int = getColumnIndexOrThrow(_stmt, "sender")
        val _columnIndexOfSubject: Int = getColumnIndexOrThrow(_stmt, "subject")
        val _columnIndexOfPreview: Int = getColumnIndexOrThrow(_stmt, "preview")
        val _columnIndexOfPromotext: Int = getColumnIndexOrThrow(_stmt, "promotext")
        val _columnIndexOfMessageType: Int = getColumnIndexOrThrow(_stmt, "messageType")
        val _columnIndexOfContentUrl: Int = getColumnIndexOrThrow(_stmt, "contentUrl")
        val _columnIndexOfOptoutUrl: Int = getColumnIndexOrThrow(_stmt, "optoutUrl")
        val _columnIndexOfTargeting: Int = getColumnIndexOrThrow(_stmt, "targeting")
        val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_stmt, "expiresAt")
        val _columnIndexOfIconUrl: Int = getColumnIndexOrThrow(_stmt, "iconUrl")
        val _columnIndexOfAvatarIconUrl: Int = getColumnIndexOrThrow(_stmt, "avatarIconUrl")
        val _columnIndexOfDeleteTrackingUrls: Int = getColumnIndexOrThrow(_stmt, "deleteTrackingUrl")
        val _columnIndexOfDisplayTrackingUrls: Int = getColumnIndexOrThrow(_stmt, "displayTrackingUrl")
        val _columnIndexOfClickTrackingUrls: Int = getColumnIndexOrThrow(_stmt, "clickTrackingUrl")
        val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "isRead")
        val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "idDeleted")
        val _columnIndexOfAccountUuid: Int = getColumnIndexOrThrow(_stmt, "accountUuid")
        val _columnIndexOfLastTracked: Int = getColumnIndexOrThrow(_stmt, "lastTracked")
        val _columnIndexOfIsFallback: Int = getColumnIndexOrThrow(_stmt, "isFallback")
        val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
        val _columnIndexOfInsertTimeStamp: Int = getColumnIndexOrThrow(_stmt, "insertTimestamp")
        val _columnIndexOfCampaignId: Int = getColumnIndexOrThrow(_stmt, "campaignId")
        val _columnIndexOfBannerId: Int = getColumnIndexOrThrow(_stmt, "bannerId")
        val _columnIndexOfFolderType: Int = getColumnIndexOrThrow(_stmt, "folderType")
        val _columnIndexOfCloseButtonDelay: Int = getColumnIndexOrThrow(_stmt, "closeButtonDelay")
        val _columnIndexOfShowVisuals: Int = getColumnIndexOrThrow(_stmt, "showVisuals")
        val _columnIndexOfPgaAspectRatio: Int = getColumnIndexOrThrow(_stmt, "pgaAspectRatio")
        val _columnIndexOfParentAdUuid: Int = getColumnIndexOrThrow(_stmt, "parentAdUuid")
        val _columnIndexOfPpid: Int = getColumnIndexOrThrow(_stmt, "ppid")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfMetaBidPayload: Int = getColumnIndexOrThrow(_stmt, "metaBidPayload")
        val _result: MutableList<EndlessInboxAdDataEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: EndlessInboxAdDataEntity
          val _tmpAdId: Long
          _tmpAdId = _stmt.getLong(_columnIndexOfAdId)
          val _tmpUuid: String
          _tmpUuid = _stmt.getText(_columnIndexOfUuid)
          val _tmpSender: String
          _tmpSender = _stmt.getText(_columnIndexOfSender)
          val _tmpSubject: String
          _tmpSubject = _stmt.getText(_columnIndexOfSubject)
          val _tmpPreview: String
          _tmpPreview = _stmt.getText(_columnIndexOfPreview)
          val _tmpPromotext: String
          _tmpPromotext = _stmt.getText(_columnIndexOfPromotext)
          val _tmpMessageType: MessageType
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfMessageType)
          _tmpMessageType = InboxAdsDatabaseConverter.fromTextToMessageType(_tmp)
          val _tmpContentUrl: String
          _tmpContentUrl = _stmt.getText(_columnIndexOfContentUrl)
          val _tmpOptoutUrl: String
          _tmpOptoutUrl = _stmt.getText(_columnIndexOfOptoutUrl)
          val _tmpTargeting: Map<String, String>
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfTargeting)
          _tmpTargeting = __inboxAdsDatabaseConverter.getMapFromJsonString(_tmp_1)
          val _tmpExpiresAt: Long
          _tmpExpiresAt = _stmt.getLong(_columnIndexOfExpiresAt)
          val _tmpIconUrl: String
          _tmpIconUrl = _stmt.getText(_columnIndexOfIconUrl)
          val _tmpAvatarIconUri: String
          _tmpAvatarIconUri = _stmt.getText(_columnIndexOfAvatarIconUrl)
          val _tmpDeleteTrackingUrls: List<String>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfDeleteTrackingUrls)
          _tmpDeleteTrackingUrls = __inboxAdsDatabaseConverter.fromStringToList(_tmp_2)
          val _tmpDisplayTrackingUrls: List<String>
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfDisplayTrackingUrls)
          _tmpDisplayTrackingUrls = __inboxAdsDatabaseConverter.fromStringToList(_tmp_3)
          val _tmpClickTrackingUrls: List<String>
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfClickTrackingUrls)
          _tmpClickTrackingUrls = __inboxAdsDatabaseConverter.fromStringToList(_tmp_4)
          val _tmpIsRead: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsRead).toInt()
          _tmpIsRead = _tmp_5 != 0
          val _tmpIsDeleted: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
          _tmpIsDeleted = _tmp_6 != 0
          val _tmpAccountUuid: String
          _tmpAccountUuid = _stmt.getText(_columnIndexOfAccountUuid)
          val _tmpLastTracked: Long
          _tmpLastTracked = _stmt.getLong(_columnIndexOfLastTracked)
          val _tmpIsFallback: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsFallback).toInt()
          _tmpIsFallback = _tmp_7 != 0
          val _tmpIsHidden: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsHidden).toInt()
          _tmpIsHidden = _tmp_8 != 0
          val _tmpInsertTimeStamp: Long
          _tmpInsertTimeStamp = _stmt.getLong(_columnIndexOfInsertTimeStamp)
          val _tmpCampaignId: String
          _tmpCampaignId = _stmt.getText(_columnIndexOfCampaignId)
          val _tmpBannerId: String
          _tmpBannerId = _stmt.getText(_columnIndexOfBannerId)
          val _tmpFolderType: String
          _tmpFolderType = _stmt.getText(_columnIndexOfFolderType)
          val _tmpCloseButtonDelay: Long
          _tmpCloseButtonDelay = _stmt.getLong(_columnIndexOfCloseButtonDelay)
          val _tmpShowVisuals: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfShowVisuals).toInt()
          _tmpShowVisuals = _tmp_9 != 0
          val _tmpDouble: Double
          _tmpDouble = _stmt.getDouble(_columnIndexOfPgaAspectRatio)
          val _tmpPgaAspectRatio: Float
          _tmpPgaAspectRatio = _tmpDouble.toFloat()
          val _tmpParentAdUuid: String
          _tmpParentAdUuid = _stmt.getText(_columnIndexOfParentAdUuid)
          val _tmpPpid: String
          _tmpPpid = _stmt.getText(_columnIndexOfPpid)
          val _tmpPosition: Int
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfPosition).toInt()
          _tmpPosition = _tmp_10
          val _tmpMetaBidPayload: String
          _tmpMetaBidPayload = _stmt.getText(_columnIndexOfMetaBidPayload)
          _item_1 =
              EndlessInboxAdDataEntity(adId = _tmpAdId, uuid = _tmpUuid, sender = _tmpSender,
              subject = _tmpSubject, preview = _tmpPreview, promotext = _tmpPromotext,
              type = _tmpMessageType, contentUrl = _tmpContentUrl, optoutUrl = _tmpOptoutUrl,
              targeting = _tmpTargeting, expiresAt = _tmpExpiresAt, iconUrl = _tmpIconUrl,
              avatarIconUri = _tmpAvatarIconUri, deleteTrackingUrls = _tmpDeleteTrackingUrls,
              displayTrackingUrls = _tmpDisplayTrackingUrls,
              clickTrackingUrls = _tmpClickTrackingUrls, isRead = _tmpIsRead,
              isDeleted = _tmpIsDeleted, accountUuid = _tmpAccountUuid,
              lastTracked = _tmpLastTracked, isFallback = _tmpIsFallback,
              isHidden = _tmpIsHidden, insertTimeStamp = _tmpInsertTimeStamp,
              campaignId = _tmpCampaignId, bannerId = _tmpBannerId, folderType =
                  _tmpFolderType, closeButtonDelay = _tmpCloseButtonDelay,
              showVisuals = _tmpShowVisuals, pgaAspectRatio = _tmpPgaAspectRatio,
              parentAdUuid = _tmpParentAdUuid, ppid = _tmpPpid, position = _tmpPosition,
              metaBidPayload = _tmpMetaBidPayload)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAllEndlessIbaUuids(): List<String> {
    val _sql: String = "SELECT uuid FROM endlessinboxaddata"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun markEndlessInboxAdDisplayedIfDue(uuid: String, now: Long): Int {
    val _sql: String =
        "UPDATE endlessinboxaddata SET lastTracked = ? WHERE uuid = ? AND (lastTracked + ?) < ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, now)
        _argIndex = 2
        _stmt.bindText(_argIndex, uuid)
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

  public override suspend fun enableFallbackOf(parentInboxAdData: EndlessInboxAdDataEntity): EndlessInboxAdDataEntity? = performInTransactionSuspending(__db) {
    super@EndlessInboxAdDao_Impl.enableFallbackOf(parentInboxAdData)
  }

  public override suspend fun deleteExpiredForAllEndlessAds(expirationPeriod: Long) {
    val _sql: String = "DELETE FROM endlessinboxaddata where idDeleted = 1 OR expiresAt <= ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, expirationPeriod)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteExpiredEndlessAdsByAccountUuidAndFolder(
    accountUuid: String,
    folderType: String,
    expirationPeriod: Long,
  ) {
    val _sql: String =
        "DELETE FROM endlessinboxaddata where accountUuid = ?  AND folderType = ? AND expiresAt <= ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountUuid)
        _argIndex = 2
        _stmt.bindText(_argIndex, folderType)
        _argIndex = 3
        _stmt.bindLong(_argIndex, expirationPeriod)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun markEndlessIbaAsDeletedByUuid(uuid: String?) {
    val _sql: String = "UPDATE endlessinboxaddata SET idDeleted = 1 WHERE uuid = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        if (uuid == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, uuid)
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun enableFallBackFor(parentAdUuid: String): Int {
    val _sql: String = "UPDATE endlessinboxaddata SET isHidden = 0 WHERE parentAdUuid = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, parentAdUuid)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAllMessages() {
    val _sql: String = "DELETE FROM endlessinboxaddata"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updatePgaAspectRatio(uuid: String, pgaAspectRatio: Float): Int {
    val _sql: String = "UPDATE endlessinboxaddata SET pgaAspectRatio = ? WHERE uuid = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindDouble(_argIndex, pgaAspectRatio.toDouble())
        _argIndex = 2
        _stmt.bindText(_argIndex, uuid)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updatePosition(uuid: String, position: Int): Int {
    val _sql: String = "UPDATE endlessinboxaddata SET position = ? WHERE uuid = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, position.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, uuid)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getFallBackFor(parentAdUuid: String): EndlessInboxAdDataEntity? {
    val _sql: String = "SELECT * FROM endlessinboxaddata WHERE parentAdUuid = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, parentAdUuid)
        val _columnIndexOfAdId: Int = getColumnIndexOrThrow(_stmt, "adId")
        val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _columnIndexOfSender: Int = getColumnIndexOrThrow(_stmt, "sender")
        val _columnIndexOfSubject: Int = getColumnIndexOrThrow(_stmt, "subject")
        val _columnIndexOfPreview: Int = getColumnIndexOrThrow(_stmt, "preview")
        val _columnIndexOfPromotext: Int = getColumnIndexOrThrow(_stmt, "promotext")
        val _columnIndexOfMessageType: Int = getColumnIndexOrThrow(_stmt, "messageType")
        val _columnIndexOfContentUrl: Int = getColumnIndexOrThrow(_stmt, "contentUrl")
        val _columnIndexOfOptoutUrl: Int = getColumnIndexOrThrow(_stmt, "optoutUrl")
        val _columnIndexOfTargeting: Int = getColumnIndexOrThrow(_stmt, "targeting")
        val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_stmt, "expiresAt")
        val _columnIndexOfIconUrl: Int = getColumnIndexOrThrow(_stmt, "iconUrl")
        val _columnIndexOfAvatarIconUrl: Int = getColumnIndexOrThrow(_stmt, "avatarIconUrl")
        val _columnIndexOfDeleteTrackingUrls: Int = getColumnIndexOrThrow(_stmt, "deleteTrackingUrl")
        val _columnIndexOfDisplayTrackingUrls: Int = getColumnIndexOrThrow(_stmt, "displayTrackingUrl")
        val _columnIndexOfClickTrackingUrls: Int = getColumnIndexOrThrow(_stmt, "clickTrackingUrl")
        val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "isRead")
        val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "idDeleted")
        val _columnIndexOfAccountUuid: Int = getColumnIndexOrThrow(_stmt, "accountUuid")
        val _columnIndexOfLastTracked: Int = getColumnIndexOrThrow(_stmt, "lastTracked")
        val _columnIndexOfIsFallback: Int = getColumnIndexOrThrow(_stmt, "isFallback")
        val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
        val _columnIndexOfInsertTimeStamp: Int = getColumnIndexOrThrow(_stmt, "insertTimestamp")
        val _columnIndexOfCampaignId: Int = getColumnIndexOrThrow(_stmt, "campaignId")
        val _columnIndexOfBannerId: Int = getColumnIndexOrThrow(_stmt, "bannerId")
        val _columnIndexOfFolderType: Int = getColumnIndexOrThrow(_stmt, "folderType")
        val _columnIndexOfCloseButtonDelay: Int = getColumnIndexOrThrow(_stmt, "closeButtonDelay")
        val _columnIndexOfShowVisuals: Int = getColumnIndexOrThrow(_stmt, "showVisuals")
        val _columnIndexOfPgaAspectRatio: Int = getColumnIndexOrThrow(_stmt, "pgaAspectRatio")
        val _columnIndexOfParentAdUuid: Int = getColumnIndexOrThrow(_stmt, "parentAdUuid")
        val _columnIndexOfPpid: Int = getColumnIndexOrThrow(_stmt, "ppid")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfMetaBidPayload: Int = getColumnIndexOrThrow(_stmt, "metaBidPayload")
        val _result: EndlessInboxAdDataEntity?
        if (_stmt.step()) {
          val _tmpAdId: Long
          _tmpAdId = _stmt.getLong(_columnIndexOfAdId)
          val _tmpUuid: String
          _tmpUuid = _stmt.getText(_columnIndexOfUuid)
          val _tmpSender: String
          _tmpSender = _stmt.getText(_columnIndexOfSender)
          val _tmpSubject: String
          _tmpSubject = _stmt.getText(_columnIndexOfSubject)
          val _tmpPreview: String
          _tmpPreview = _stmt.getText(_columnIndexOfPreview)
          val _tmpPromotext: String
          _tmpPromotext = _stmt.getText(_columnIndexOfPromotext)
          val _tmpMessageType: MessageType
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfMessageType)
          _tmpMessageType = InboxAdsDatabaseConverter.fromTextToMessageType(_tmp)
          val _tmpContentUrl: String
          _tmpContentUrl = _stmt.getText(_columnIndexOfContentUrl)
          val _tmpOptoutUrl: String
          _tmpOptoutUrl = _stmt.getText(_columnIndexOfOptoutUrl)
          val _tmpTargeting: Map<String, String>
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfTargeting)
          _tmpTargeting = __inboxAdsDatabaseConverter.getMapFromJsonString(_tmp_1)
          val _tmpExpiresAt: Long
          _tmpExpiresAt = _stmt.getLong(_columnIndexOfExpiresAt)
          val _tmpIconUrl: String
          _tmpIconUrl = _stmt.getText(_columnIndexOfIconUrl)
          val _tmpAvatarIconUri: String
          _tmpAvatarIconUri = _stmt.getText(_columnIndexOfAvatarIconUrl)
          val _tmpDeleteTrackingUrls: List<String>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfDeleteTrackingUrls)
          _tmpDeleteTrackingUrls = __inboxAdsDatabaseConverter.fromStringToList(_tmp_2)
          val _tmpDisplayTrackingUrls: List<String>
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfDisplayTrackingUrls)
          _tmpDisplayTrackingUrls = __inboxAdsDatabaseConverter.fromStringToList(_tmp_3)
          val _tmpClickTrackingUrls: List<String>
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfClickTrackingUrls)
          _tmpClickTrackingUrls = __inboxAdsDatabaseConverter.fromStringToList(_tmp_4)
          val _tmpIsRead: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsRead).toInt()
          _tmpIsRead = _tmp_5 != 0
          val _tmpIsDeleted: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
          _tmpIsDeleted = _tmp_6 != 0
          val _tmpAccountUuid: String
          _tmpAccountUuid = _stmt.getText(_columnIndexOfAccountUuid)
          val _tmpLastTracked: Long
          _tmpLastTracked = _stmt.getLong(_columnIndexOfLastTracked)
          val _tmpIsFallback: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsFallback).toInt()
          _tmpIsFallback = _tmp_7 != 0
          val _tmpIsHidden: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsHidden).toInt()
          _tmpIsHidden = _tmp_8 != 0
          val _tmpInsertTimeStamp: Long
          _tmpInsertTimeStamp = _stmt.getLong(_columnIndexOfInsertTimeStamp)
          val _tmpCampaignId: String
          _tmpCampaignId = _stmt.getText(_columnIndexOfCampaignId)
          val _tmpBannerId: String
          _tmpBannerId = _stmt.getText(_columnIndexOfBannerId)
          val _tmpFolderType: String
          _tmpFolderType = _stmt.getText(_columnIndexOfFolderType)
          val _tmpCloseButtonDelay: Long
          _tmpCloseButtonDelay = _stmt.getLong(_columnIndexOfCloseButtonDelay)
          val _tmpShowVisuals: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfShowVisuals).toInt()
          _tmpShowVisuals = _tmp_9 != 0
          val _tmpDouble: Double
          _tmpDouble = _stmt.getDouble(_columnIndexOfPgaAspectRatio)
          val _tmpPgaAspectRatio: Float
          _tmpPgaAspectRatio = _tmpDouble.toFloat()
          val _tmpParentAdUuid: String
          _tmpParentAdUuid = _stmt.getText(_columnIndexOfParentAdUuid)
          val _tmpPpid: String
          _tmpPpid = _stmt.getText(_columnIndexOfPpid)
          val _tmpPosition: Int
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfPosition).toInt()
          _tmpPosition = _tmp_10
          val _tmpMetaBidPayload: String
          _tmpMetaBidPayload = _stmt.getText(_columnIndexOfMetaBidPayload)
          _result =
              EndlessInboxAdDataEntity(adId = _tmpAdId, uuid = _tmpUuid, sender = _tmpSender,
              subject = _tmpSubject, preview = _tmpPreview, promotext = _tmpPromotext,
              type = _tmpMessageType, contentUrl = _tmpContentUrl, optoutUrl = _tmpOptoutUrl,
              targeting = _tmpTargeting, expiresAt = _tmpExpiresAt, iconUrl = _tmpIconUrl,
              avatarIconUri = _tmpAvatarIconUri, deleteTrackingUrls = _tmpDeleteTrackingUrls,
              displayTrackingUrls = _tmpDisplayTrackingUrls,
              clickTrackingUrls = _tmpClickTrackingUrls, isRead = _tmpIsRead,
              isDeleted = _tmpIsDeleted, accountUuid = _tmpAccountUuid,
              lastTracked = _tmpLastTracked, isFallback = _tmpIsFallback,
              isHidden = _tmpIsHidden, insertTimeStamp = _tmpInsertTimeStamp,
              campaignId = _tmpCampaignId, bannerId = _tmpBannerId, folderType =
                  _tmpFolderType, closeButtonDelay = _tmpCloseButtonDelay,
              showVisuals = _tmpShowVisuals, pgaAspectRatio = _tmpPgaAspectRatio,
              parentAdUuid = _tmpParentAdUuid, ppid = _tmpPpid, position = _tmpPosition,
              metaBidPayload = _tmpMetaBidPayload)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }
}
