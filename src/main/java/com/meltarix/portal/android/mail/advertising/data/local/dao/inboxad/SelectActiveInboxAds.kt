/*
 * Loads the inbox ads that are still showable for one account and folder type at a given time. The
 * object is a function over an open connection. It prepares one SELECT, binds the three
 * parameters, and resolves each column index once by name. It then steps through the rows and
 * builds an InboxAdData for each. The message type goes through the static converter, and the
 * targeting map and the three tracking-URL lists go through the converter instance held by the
 * dao. The statement is closed in a finally block, so it is released whether the read finishes or
 * throws.
 */
package com.meltarix.portal.android.mail.advertising.data.local.dao.inboxad

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.meltarix.portal.android.mail.advertising.data.local.database.converter.InboxAdsDatabaseConverter
import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.InboxAdData
import com.meltarix.portal.model.MessageType

/**
 * Apart from the three query parameters, the dao is used only to reach its converter instance.
 * `now` must use the same unit as the stored expiresAt values, because the two are compared
 * directly.
 */
internal class SelectActiveInboxAds(
    private val accountUuid: String?,
    private val folderType: String,
    private val now: Long,
    private val dao: InboxAdDao_Impl
) : Function1<SQLiteConnection, List<InboxAdData>> {
    /**
     * Nothing is cached between calls, so each invocation prepares, runs and closes its own
     * statement.
     */
    override fun invoke(_connection: SQLiteConnection): List<InboxAdData> {
        // A row is returned only if it is neither hidden nor deleted and expires strictly after
        // `now`. For example, with now = 1000 a row with expiresAt 1000 is excluded and one with
        // 1001 is included. There is no ORDER BY, so callers get the rows in whatever order SQLite
        // produces.
        val _sql: String =
            "SELECT * FROM inboxaddata WHERE accountUuid = ? AND folderType = ? AND isHidden = 0 AND idDeleted = 0 AND expiresAt > ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            // Binding NULL makes `accountUuid = ?` evaluate to NULL in SQL, which matches no row.
            // A null account therefore always yields an empty list.
            if (accountUuid == null) {
                _stmt.bindNull(1)
            } else {
                _stmt.bindText(1, accountUuid)
            }
            // Placeholders are numbered from 1 in the order they appear in the SQL, so these
            // indices must follow any reordering of the WHERE clause.
            _stmt.bindText(2, folderType)
            _stmt.bindLong(3, now)
            // Column positions are looked up once before the loop rather than per row. Any name
            // missing from the `SELECT *` result makes this throw before a single row is read.
            val _columnIndexOfAdId: Int = getColumnIndexOrThrow(_stmt, "adId")
            val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
            val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
            val _columnIndexOfSender: Int = getColumnIndexOrThrow(_stmt, "sender")
            val _columnIndexOfSubject: Int = getColumnIndexOrThrow(_stmt, "subject")
            val _columnIndexOfPreview: Int = getColumnIndexOrThrow(_stmt, "preview")
            val _columnIndexOfPromoText: Int = getColumnIndexOrThrow(_stmt, "promotext")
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
            val _columnIndexOfRead: Int = getColumnIndexOrThrow(_stmt, "isRead")
            // This name has to match the column used in the WHERE clause and the table definition
            // exactly as written.
            val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "idDeleted")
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
            // This list stays empty when no row matches, and the method returns it rather than
            // null.
            val _result: MutableList<InboxAdData> = mutableListOf()
            // Each step() call advances to the next row and returns false once the rows run out,
            // which ends the loop.
            while (_stmt.step()) {
                val _item: InboxAdData
                val _tmpAdId: Long
                _tmpAdId = _stmt.getLong(_columnIndexOfAdId)
                val _tmpUuid: String
                _tmpUuid = _stmt.getText(_columnIndexOfUuid)
                val _tmpPosition: Int
                // Position is read as a 64-bit integer and narrowed with toInt(), so a stored
                // value outside the Int range would wrap.
                _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                val _tmpSender: String
                _tmpSender = _stmt.getText(_columnIndexOfSender)
                val _tmpSubject: String
                _tmpSubject = _stmt.getText(_columnIndexOfSubject)
                val _tmpPreview: String
                _tmpPreview = _stmt.getText(_columnIndexOfPreview)
                val _tmpPromoText: String
                _tmpPromoText = _stmt.getText(_columnIndexOfPromoText)
                val _tmp: MessageType
                val _tmp_0: String
                _tmp_0 = _stmt.getText(_columnIndexOfMessageType)
                // Any exception from the conversion propagates out of invoke. The finally block
                // still closes the statement.
                _tmp = InboxAdsDatabaseConverter.fromTextToMessageType(_tmp_0)
                val _tmpContentUrl: String
                _tmpContentUrl = _stmt.getText(_columnIndexOfContentUrl)
                val _tmpOptoutUrl: String
                _tmpOptoutUrl = _stmt.getText(_columnIndexOfOptoutUrl)
                val _tmpTargeting: Map<String, String>
                val _tmp_1: String
                _tmp_1 = _stmt.getText(_columnIndexOfTargeting)
                // Targeting is stored as a single text column and parsed into a map by the dao's
                // converter instance, not by the static one used for the message type.
                _tmpTargeting = dao.__inboxAdsDatabaseConverter.getMapFromJsonString(_tmp_1)
                val _tmpExpiresAt: Long
                _tmpExpiresAt = _stmt.getLong(_columnIndexOfExpiresAt)
                val _tmpIconUrl: String
                _tmpIconUrl = _stmt.getText(_columnIndexOfIconUrl)
                val _tmpAvatarIconUrl: String
                _tmpAvatarIconUrl = _stmt.getText(_columnIndexOfAvatarIconUrl)
                val _tmpDeleteTrackingUrl: List<String>
                val _tmp_2: String
                _tmp_2 = _stmt.getText(_columnIndexOfDeleteTrackingUrl)
                // Each of the three tracking columns holds one text value that the dao's converter
                // expands into a list.
                _tmpDeleteTrackingUrl = dao.__inboxAdsDatabaseConverter.fromStringToList(_tmp_2)
                val _tmpDisplayTrackingUrl: List<String>
                val _tmp_3: String
                _tmp_3 = _stmt.getText(_columnIndexOfDisplayTrackingUrl)
                _tmpDisplayTrackingUrl = dao.__inboxAdsDatabaseConverter.fromStringToList(_tmp_3)
                val _tmpClickTrackingUrl: List<String>
                val _tmp_4: String
                _tmp_4 = _stmt.getText(_columnIndexOfClickTrackingUrl)
                _tmpClickTrackingUrl = dao.__inboxAdsDatabaseConverter.fromStringToList(_tmp_4)
                val _tmpIsRead: Boolean
                val _tmp_5: Int
                _tmp_5 = _stmt.getLong(_columnIndexOfRead).toInt()
                // Flags are stored as integers, and any nonzero value reads as true. For example,
                // 2 gives true and 0 gives false.
                _tmpIsRead = _tmp_5 != 0
                val _tmpIsDeleted: Boolean
                val _tmp_6: Int
                _tmp_6 = _stmt.getLong(_columnIndexOfDeleted).toInt()
                // Because the WHERE clause requires idDeleted = 0, this value is always false for
                // rows returned by this query.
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
                // Because the WHERE clause requires isHidden = 0, this value is always false for
                // rows returned by this query.
                _tmpIsHidden = _tmp_8 != 0
                val _tmpInsertTimestamp: Long
                _tmpInsertTimestamp = _stmt.getLong(_columnIndexOfInsertTimestamp)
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
                val _tmpPgaAspectRatio: Float
                // The ratio is read as a Double and narrowed to Float, which can drop precision.
                _tmpPgaAspectRatio = _stmt.getDouble(_columnIndexOfPgaAspectRatio).toFloat()
                val _tmpParentAdUuid: String
                _tmpParentAdUuid = _stmt.getText(_columnIndexOfParentAdUuid)
                val _tmpPpid: String
                _tmpPpid = _stmt.getText(_columnIndexOfPpid)
                val _tmpMetaBidPayload: String
                _tmpMetaBidPayload = _stmt.getText(_columnIndexOfMetaBidPayload)
                // Arguments are passed by name because several property names differ from the
                // column names. The avatarIconUrl column feeds avatarIconUri, and insertTimestamp
                // feeds insertTimeStamp.
                _item = InboxAdData(adId = _tmpAdId, uuid = _tmpUuid, position = _tmpPosition, sender = _tmpSender,
                        subject = _tmpSubject, preview = _tmpPreview, promotext = _tmpPromoText, type = _tmp,
                        contentUrl = _tmpContentUrl, optoutUrl = _tmpOptoutUrl, targeting = _tmpTargeting,
                        expiresAt = _tmpExpiresAt, iconUrl = _tmpIconUrl, avatarIconUri = _tmpAvatarIconUrl,
                        deleteTrackingUrls = _tmpDeleteTrackingUrl, displayTrackingUrls = _tmpDisplayTrackingUrl,
                        clickTrackingUrls = _tmpClickTrackingUrl, isRead = _tmpIsRead, isDeleted = _tmpIsDeleted,
                        accountUuid = _tmpAccountUuid, lastTracked = _tmpLastTracked, isFallback = _tmpIsFallback,
                        isHidden = _tmpIsHidden, insertTimeStamp = _tmpInsertTimestamp, campaignId = _tmpCampaignId,
                        bannerId = _tmpBannerId, folderType = _tmpFolderType, closeButtonDelay = _tmpCloseButtonDelay,
                        showVisuals = _tmpShowVisuals, pgaAspectRatio = _tmpPgaAspectRatio, parentAdUuid = _tmpParentAdUuid,
                        ppid = _tmpPpid, metaBidPayload = _tmpMetaBidPayload)
                _result.add(_item)
            }
            // The return value is computed first, and the finally block then closes the statement
            // before control leaves the method.
            return _result
        } finally {
            // Closing in finally also covers failures from getColumnIndexOrThrow and the
            // converters, so a statement is never left open.
            _stmt.close()
        }
    }
}
