/*
 * Reads every inbox ad row stored under a given folder type, maps each one to an InboxAdData and
 * returns them as a list. The class is a function from an SQLiteConnection to its result. invoke
 * prepares the SELECT, binds the folder type and resolves column indices by name. It then steps
 * through all rows, converting map and list columns with the dao's converter and booleans from
 * integers. The statement is closed in a finally block on both normal return and exceptions.
 */
package com.meltarix.portal.android.mail.advertising.data.local.dao.inboxad

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.meltarix.portal.android.mail.advertising.data.local.database.converter.InboxAdsDatabaseConverter
import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.InboxAdData
import com.meltarix.portal.model.MessageType

/**
 * Carries the folder type to filter on and the dao, whose converter instance is needed to decode
 * targeting and tracking-url text.
 */
@Suppress("FunctionName", "RedundantVisibilityModifier", "UNCHECKED_CAST", "LocalVariableName")
class InboxAdsByFolderTypeQuery(
  private val folderType: String,
  private val dao: InboxAdDao_Impl
) : Function1<SQLiteConnection, List<InboxAdData>> {

  /**
   * Returns all matching rows in the order SQLite yields them, since the query has no ORDER BY; a
   * folder type with no rows gives an empty list.
   */
  public override fun invoke(connection: SQLiteConnection): List<InboxAdData> {
    // The one ? placeholder takes the folder type, so only rows whose folderType equals it exactly
    // are selected.
    val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM inboxaddata WHERE folderType = ?")

    try {
      // folderType is non-null, so it is always bound as text at the first placeholder, with a
      // counter variable holding the index.
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, folderType)

      // Column positions are looked up once by name before the loop and reused for every row; if
      // the table lacks any named column the query throws before reading.
      val _columnIndexOfAdId: Int = getColumnIndexOrThrow(_stmt, "adId")
      val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
      val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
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
      val _columnIndexOfDeleteTrackingUrl: Int = getColumnIndexOrThrow(_stmt, "deleteTrackingUrl")
      val _columnIndexOfDisplayTrackingUrl: Int = getColumnIndexOrThrow(_stmt, "displayTrackingUrl")
      val _columnIndexOfClickTrackingUrl: Int = getColumnIndexOrThrow(_stmt, "clickTrackingUrl")
      val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "isRead")
      val _columnIndexOfIdDeleted: Int = getColumnIndexOrThrow(_stmt, "idDeleted")
      val _columnIndexOfAccountUuid: Int = getColumnIndexOrThrow(_stmt, "accountUuid")
      val _columnIndexOfLastTracked: Int = getColumnIndexOrThrow(_stmt, "lastTracked")
      val _columnIndexOfIsFallback: Int = getColumnIndexOrThrow(_stmt, "isFallback")
      val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
      val _columnIndexOfInsertTimestamp: Int = getColumnIndexOrThrow(_stmt, "insertTimestamp")
      val _columnIndexOfCampaignId: Int = getColumnIndexOrThrow(_stmt, "campaignId")
      val _columnIndexOfBannerId: Int = getColumnIndexOrThrow(_stmt, "bannerId")
      val _columnIndexOfFolderType: Int = getColumnIndexOrThrow(_stmt, "folderType")
      val _columnIndexOfCloseButtonDelay: Int = getColumnIndexOrThrow(_stmt, "closeButtonDelay")
      val _columnIndexOfShowVisuals: Int = getColumnIndexOrThrow(_stmt, "showVisuals")
      val _columnIndexOfPgaAspectRatio: Int = getColumnIndexOrThrow(_stmt, "pgaAspectRatio")
      val _columnIndexOfParentAdUuid: Int = getColumnIndexOrThrow(_stmt, "parentAdUuid")
      val _columnIndexOfPpid: Int = getColumnIndexOrThrow(_stmt, "ppid")
      val _columnIndexOfMetaBidPayload: Int = getColumnIndexOrThrow(_stmt, "metaBidPayload")
      // The list starts empty and is returned as is when no row matches, so callers get an empty
      // list, never null.
      val _result: MutableList<InboxAdData> = mutableListOf()
      // Each step advances to the next row and returns false after the last, ending the loop; one
      // InboxAdData is built per row.
      while (_stmt.step()) {
        val _item: InboxAdData
        val _tmpAdId: Long
        _tmpAdId = _stmt.getLong(_columnIndexOfAdId)
        val _tmpUuid: String
        _tmpUuid = _stmt.getText(_columnIndexOfUuid)
        val _tmpPosition: Int
        // Position is read as Long and cut to Int by keeping the low 32 bits, e.g. 4294967298
        // becomes 2.
        _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
        val _tmpSender: String
        _tmpSender = _stmt.getText(_columnIndexOfSender)
        val _tmpSubject: String
        _tmpSubject = _stmt.getText(_columnIndexOfSubject)
        val _tmpPreview: String
        _tmpPreview = _stmt.getText(_columnIndexOfPreview)
        val _tmpPromotext: String
        _tmpPromotext = _stmt.getText(_columnIndexOfPromotext)
        // Message type text is decoded through the converter's type-level method rather than the
        // dao-held instance used for the other converted columns.
        val _tmpMessageType: MessageType
        _tmpMessageType = InboxAdsDatabaseConverter.fromTextToMessageType(_stmt.getText(_columnIndexOfMessageType))
        val _tmpContentUrl: String
        _tmpContentUrl = _stmt.getText(_columnIndexOfContentUrl)
        val _tmpOptoutUrl: String
        _tmpOptoutUrl = _stmt.getText(_columnIndexOfOptoutUrl)
        // The targeting text is parsed from JSON into a map of strings; its type permits a null
        // result from the converter.
        val _tmpTargeting: Map<String, String>?
        _tmpTargeting = dao.__inboxAdsDatabaseConverter.getMapFromJsonString(_stmt.getText(_columnIndexOfTargeting))
        val _tmpExpiresAt: Long
        _tmpExpiresAt = _stmt.getLong(_columnIndexOfExpiresAt)
        val _tmpIconUrl: String
        _tmpIconUrl = _stmt.getText(_columnIndexOfIconUrl)
        val _tmpAvatarIconUrl: String
        _tmpAvatarIconUrl = _stmt.getText(_columnIndexOfAvatarIconUrl)
        // Delete, display and click tracking urls are each stored as one text value and turned
        // into a list by fromStringToList.
        val _tmpDeleteTrackingUrl: List<String>?
        _tmpDeleteTrackingUrl = dao.__inboxAdsDatabaseConverter.fromStringToList(_stmt.getText(_columnIndexOfDeleteTrackingUrl))
        val _tmpDisplayTrackingUrl: List<String>?
        _tmpDisplayTrackingUrl = dao.__inboxAdsDatabaseConverter.fromStringToList(_stmt.getText(_columnIndexOfDisplayTrackingUrl))
        val _tmpClickTrackingUrl: List<String>?
        _tmpClickTrackingUrl = dao.__inboxAdsDatabaseConverter.fromStringToList(_stmt.getText(_columnIndexOfClickTrackingUrl))
        // SQLite has no boolean type, so flags are integers; nonzero means true, giving true for 1
        // or -1 and false only for 0.
        val _tmpIsRead: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsRead).toInt()
        _tmpIsRead = _tmp != 0
        // The stored column is idDeleted; it feeds the isDeleted argument below.
        val _tmpIdDeleted: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIdDeleted).toInt()
        _tmpIdDeleted = _tmp_1 != 0
        val _tmpAccountUuid: String?
        _tmpAccountUuid = _stmt.getText(_columnIndexOfAccountUuid)
        val _tmpLastTracked: Long
        _tmpLastTracked = _stmt.getLong(_columnIndexOfLastTracked)
        val _tmpIsFallback: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsFallback).toInt()
        _tmpIsFallback = _tmp_2 != 0
        val _tmpIsHidden: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfIsHidden).toInt()
        _tmpIsHidden = _tmp_3 != 0
        val _tmpInsertTimestamp: Long
        _tmpInsertTimestamp = _stmt.getLong(_columnIndexOfInsertTimestamp)
        val _tmpCampaignId: String
        _tmpCampaignId = _stmt.getText(_columnIndexOfCampaignId)
        val _tmpBannerId: String
        _tmpBannerId = _stmt.getText(_columnIndexOfBannerId)
        // folderType and accountUuid are typed nullable, even though the WHERE clause already
        // fixes folderType to the bound value for every returned row.
        val _tmpFolderType: String?
        _tmpFolderType = _stmt.getText(_columnIndexOfFolderType)
        val _tmpCloseButtonDelay: Long
        _tmpCloseButtonDelay = _stmt.getLong(_columnIndexOfCloseButtonDelay)
        val _tmpShowVisuals: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfShowVisuals).toInt()
        _tmpShowVisuals = _tmp_4 != 0
        val _tmpPgaAspectRatio: Float
        // The aspect ratio comes back as a Double and is narrowed to Float, dropping precision
        // beyond roughly seven significant digits.
        _tmpPgaAspectRatio = _stmt.getDouble(_columnIndexOfPgaAspectRatio).toFloat()
        val _tmpParentAdUuid: String
        _tmpParentAdUuid = _stmt.getText(_columnIndexOfParentAdUuid)
        val _tmpPpid: String
        _tmpPpid = _stmt.getText(_columnIndexOfPpid)
        val _tmpMetaBidPayload: String
        _tmpMetaBidPayload = _stmt.getText(_columnIndexOfMetaBidPayload)
        // Arguments are named after the InboxAdData constructor parameters.
        _item = InboxAdData(
            pgaAspectRatio = _tmpPgaAspectRatio,
            position = _tmpPosition,
            adId = _tmpAdId,
            expiresAt = _tmpExpiresAt,
            lastTracked = _tmpLastTracked,
            insertTimeStamp = _tmpInsertTimestamp,
            closeButtonDelay = _tmpCloseButtonDelay,
            type = _tmpMessageType,
            uuid = _tmpUuid,
            sender = _tmpSender,
            subject = _tmpSubject,
            preview = _tmpPreview,
            promotext = _tmpPromotext,
            contentUrl = _tmpContentUrl,
            optoutUrl = _tmpOptoutUrl,
            iconUrl = _tmpIconUrl,
            avatarIconUri = _tmpAvatarIconUrl,
            accountUuid = _tmpAccountUuid,
            campaignId = _tmpCampaignId,
            bannerId = _tmpBannerId,
            folderType = _tmpFolderType,
            parentAdUuid = _tmpParentAdUuid,
            ppid = _tmpPpid,
            metaBidPayload = _tmpMetaBidPayload,
            deleteTrackingUrls = _tmpDeleteTrackingUrl,
            displayTrackingUrls = _tmpDisplayTrackingUrl,
            clickTrackingUrls = _tmpClickTrackingUrl,
            targeting = _tmpTargeting,
            isRead = _tmpIsRead,
            isDeleted = _tmpIdDeleted,
            isFallback = _tmpIsFallback,
            isHidden = _tmpIsHidden,
            showVisuals = _tmpShowVisuals,
        )
        // Items are appended in step order, so the list keeps the sequence in which rows were
        // read.
        _result.add(_item)
      }
      return _result
    } finally {
      // The statement is released here even if reading a row or decoding a column threw midway
      // through the list.
      _stmt.close()
    }
  }
}
