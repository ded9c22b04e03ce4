/*
 * Runs a two-parameter SELECT over inboxaddata and maps every matching row to an InboxAdData,
 * using the same column set and conversions as ActiveInboxAdsQuery. Unlike that query it has no
 * visibility, deletion or expiry filter and no ordering, so hidden, deleted and expired ads are
 * all returned in whatever order SQLite produces. The caller passes an SQLiteConnection, receives
 * the list typed as Any? and must cast it back. The dao supplies the converter instance used for
 * the targeting map and the tracking lists.
 */
package com.meltarix.portal.android.mail.advertising.data.local.dao.inboxad

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.meltarix.portal.android.mail.advertising.data.local.database.converter.InboxAdsDatabaseConverter
import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.InboxAdData
import com.meltarix.portal.model.MessageType

/** Loads all ads of one account that belong to the given folder type. */
class FolderTypeInboxAdsQuery(
    val accountUuid: String,
    val folderType: String,
    val dao: InboxAdDao_Impl
) : (Any?) -> Any? {

    /**
     * Prepares, binds, resolves the columns, reads every row and closes the statement. No match
     * yields an empty list.
     */
    override fun invoke(rawConnection: Any?): Any? {
        // Anything other than an SQLiteConnection, including null, fails this cast before the
        // statement is prepared.
        val _connection = rawConnection as SQLiteConnection
        // Both conditions must hold, so an ad of the right account in another folder type, or of
        // the right folder type in another account, is skipped.
        val _sql = "SELECT * FROM inboxaddata WHERE accountUuid = ? and folderType = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            // Indexes are 1-based and match the two question marks in order: account uuid first,
            // folder type second.
            _stmt.bindText(1, accountUuid)
            _stmt.bindText(2, folderType)
            // getColumnIndexOrThrow throws if the result lacks the named column, so a schema
            // missing one of these 33 columns fails before the first row. The indexes are then
            // reused for every row.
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
            val _columnIndexOfTargetingMap: Int = getColumnIndexOrThrow(_stmt, "targeting")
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
            // Filled in row order, and stays empty when step() finds no row.
            val _result: MutableList<InboxAdData> = ArrayList()
            // step() advances one row per call and returns false after the last one, ending the
            // loop.
            while (_stmt.step()) {
                val _tmpAdId: Long = _stmt.getLong(_columnIndexOfAdId)
                val _tmpUuid: String = _stmt.getText(_columnIndexOfUuid)
                // Long.toInt keeps the low 32 bits, so a stored position within Int range, such as
                // 3, comes back unchanged.
                val _tmpPosition: Int = _stmt.getLong(_columnIndexOfPosition).toInt()
                val _tmpSender: String = _stmt.getText(_columnIndexOfSender)
                val _tmpSubject: String = _stmt.getText(_columnIndexOfSubject)
                val _tmpPreview: String = _stmt.getText(_columnIndexOfPreview)
                val _tmpPromotext: String = _stmt.getText(_columnIndexOfPromotext)
                val _tmpMessageTypeText: String = _stmt.getText(_columnIndexOfMessageType)
                // The message type is converted through the InboxAdsDatabaseConverter class name.
                // The targeting map and tracking lists below go through the dao's converter
                // instance.
                val _tmpMessageType: MessageType = InboxAdsDatabaseConverter.fromTextToMessageType(_tmpMessageTypeText)
                val _tmpContentUrl: String = _stmt.getText(_columnIndexOfContentUrl)
                val _tmpOptoutUrl: String = _stmt.getText(_columnIndexOfOptoutUrl)
                val _tmpTargetingText: String = _stmt.getText(_columnIndexOfTargetingMap)
                // A single text column becomes a map of strings. A converter exception stops the
                // loop and propagates after the statement is closed.
                val _tmpTargetingMap: Map<String, String> = dao.__inboxAdsDatabaseConverter.getMapFromJsonString(_tmpTargetingText)
                val _tmpExpiresAt: Long = _stmt.getLong(_columnIndexOfExpiresAt)
                val _tmpIconUrl: String = _stmt.getText(_columnIndexOfIconUrl)
                val _tmpAvatarIconUrl: String = _stmt.getText(_columnIndexOfAvatarIconUrl)
                val _tmpDeleteTrackingText: String = _stmt.getText(_columnIndexOfDeleteTrackingUrl)
                // The delete, display and click tracking columns each hold one text value that the
                // same converter function turns into a list of strings. The click list is passed
                // as clickTrackingUrls.
                val _tmpDeleteTrackingUrl: List<String> = dao.__inboxAdsDatabaseConverter.fromStringToList(_tmpDeleteTrackingText)
                val _tmpDisplayTrackingText: String = _stmt.getText(_columnIndexOfDisplayTrackingUrl)
                val _tmpDisplayTrackingUrl: List<String> = dao.__inboxAdsDatabaseConverter.fromStringToList(_tmpDisplayTrackingText)
                val _tmpClickTrackingText: String = _stmt.getText(_columnIndexOfClickTrackingUrl)
                val _tmpTargetTrackingUrl: List<String> = dao.__inboxAdsDatabaseConverter.fromStringToList(_tmpClickTrackingText)
                // Integer flags are read as Long, narrowed to Int and compared with 0, so 0 gives
                // false and 1 gives true. This query has no isHidden or idDeleted filter, so items
                // may carry true for either flag.
                val _tmpIsRead: Boolean = _stmt.getLong(_columnIndexOfIsRead).toInt() != 0
                val _tmpIdDeleted: Boolean = _stmt.getLong(_columnIndexOfIdDeleted).toInt() != 0
                val _tmpAccountUuid: String = _stmt.getText(_columnIndexOfAccountUuid)
                val _tmpLastTracked: Long = _stmt.getLong(_columnIndexOfLastTracked)
                val _tmpIsFallback: Boolean = _stmt.getLong(_columnIndexOfIsFallback).toInt() != 0
                val _tmpIsHidden: Boolean = _stmt.getLong(_columnIndexOfIsHidden).toInt() != 0
                val _tmpInsertTimestamp: Long = _stmt.getLong(_columnIndexOfInsertTimestamp)
                val _tmpCampaignId: String = _stmt.getText(_columnIndexOfCampaignId)
                val _tmpBannerId: String = _stmt.getText(_columnIndexOfBannerId)
                val _tmpFolderType: String = _stmt.getText(_columnIndexOfFolderType)
                val _tmpCloseButtonDelay: Long = _stmt.getLong(_columnIndexOfCloseButtonDelay)
                val _tmpShowVisuals: Boolean = _stmt.getLong(_columnIndexOfShowVisuals).toInt() != 0
                // Stored as a double and narrowed to Float: 0.5 stays 0.5, while 1.3333333333
                // becomes about 1.3333334.
                val _tmpAspectRatio: Float = _stmt.getDouble(_columnIndexOfPgaAspectRatio).toFloat()
                val _tmpParentAdUuid: String = _stmt.getText(_columnIndexOfParentAdUuid)
                val _tmpPpid: String = _stmt.getText(_columnIndexOfPpid)
                val _tmpMetaBidPayload: String = _stmt.getText(_columnIndexOfMetaBidPayload)
                // Arguments are named after the InboxAdData constructor parameters.
                val _item = InboxAdData(
                    pgaAspectRatio = _tmpAspectRatio,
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
                    clickTrackingUrls = _tmpTargetTrackingUrl,
                    targeting = _tmpTargetingMap,
                    isRead = _tmpIsRead,
                    isDeleted = _tmpIdDeleted,
                    isFallback = _tmpIsFallback,
                    isHidden = _tmpIsHidden,
                    showVisuals = _tmpShowVisuals,
                )
                _result.add(_item)
            }
            // The list is already complete here, so the close in finally does not affect what the
            // caller gets.
            return _result
        } finally {
            // Runs on normal return and on any exception from binding, column lookup or
            // conversion, releasing the statement once per call.
            _stmt.close()
        }
    }
}
