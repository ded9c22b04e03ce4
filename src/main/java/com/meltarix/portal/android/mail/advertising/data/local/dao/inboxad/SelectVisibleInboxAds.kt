/*
 * Reads the ads to show for one folder at a given time. It runs a single SELECT filtered by folder
 * type, the hidden and deleted flags and expiry, then maps each row into an InboxAdData. The
 * caller supplies the folder type, the current time and the DAO, whose converter instance turns
 * the stored targeting and tracking-url text back into a map and lists. Column positions are
 * looked up once by name, and each stepped row is then read through them. The prepared statement
 * lives only inside one invoke call, and the connection stays with the caller.
 */
package com.meltarix.portal.android.mail.advertising.data.local.dao.inboxad

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.meltarix.portal.android.mail.advertising.data.local.database.converter.InboxAdsDatabaseConverter
import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.InboxAdData
import com.meltarix.portal.model.MessageType

class SelectVisibleInboxAds(
    private val folderType: String,
    private val currentTime: Long,
    private val dao: InboxAdDao_Impl,
) : Function1<SQLiteConnection, List<InboxAdData>> {
    /**
     * Returns matching rows in whatever order SQLite yields them, because the query has no ORDER
     * BY; when no rows match, the result is an empty list.
     */
    override fun invoke(connection: SQLiteConnection): List<InboxAdData> {
        // Only rows whose expiresAt is strictly later than currentTime pass, so an ad with
        // expiresAt 1000 queried at currentTime 1000 is dropped; isHidden and idDeleted must both
        // be stored as 0.
        val sql = "SELECT * FROM inboxaddata WHERE folderType = ? AND isHidden = 0 AND idDeleted = 0 AND expiresAt > ?"
        val stmt = connection.prepare(sql)
        try {
            // Placeholders are numbered from 1 in statement order, so 1 is folderType and 2 is
            // currentTime; reordering the WHERE clause means changing these indices too.
            var argIndex = 1
            stmt.bindText(argIndex, folderType)
            argIndex = 2
            stmt.bindLong(argIndex, currentTime)
            // Each lookup throws if SELECT * returns no column with that exact name, so renaming a
            // table column without updating these strings fails here before any row is read.
            val _columnIndexOfAdId = getColumnIndexOrThrow(stmt, "adId")
            val _columnIndexOfUuid = getColumnIndexOrThrow(stmt, "uuid")
            val _columnIndexOfPosition = getColumnIndexOrThrow(stmt, "position")
            val _columnIndexOfSender = getColumnIndexOrThrow(stmt, "sender")
            val _columnIndexOfSubject = getColumnIndexOrThrow(stmt, "subject")
            val _columnIndexOfPreview = getColumnIndexOrThrow(stmt, "preview")
            val _columnIndexOfPromotext = getColumnIndexOrThrow(stmt, "promotext")
            val _columnIndexOfMessageType = getColumnIndexOrThrow(stmt, "messageType")
            val _columnIndexOfContentUrl = getColumnIndexOrThrow(stmt, "contentUrl")
            val _columnIndexOfOptoutUrl = getColumnIndexOrThrow(stmt, "optoutUrl")
            val _columnIndexOfTargeting = getColumnIndexOrThrow(stmt, "targeting")
            val _columnIndexOfExpiresAt = getColumnIndexOrThrow(stmt, "expiresAt")
            val _columnIndexOfIconUrl = getColumnIndexOrThrow(stmt, "iconUrl")
            val _columnIndexOfAvatarIconUrl = getColumnIndexOrThrow(stmt, "avatarIconUrl")
            val _columnIndexOfDeleteTrackingUrl = getColumnIndexOrThrow(stmt, "deleteTrackingUrl")
            val _columnIndexOfDisplayTrackingUrl = getColumnIndexOrThrow(stmt, "displayTrackingUrl")
            val _columnIndexOfClickTrackingUrl = getColumnIndexOrThrow(stmt, "clickTrackingUrl")
            val _columnIndexOfIsRead = getColumnIndexOrThrow(stmt, "isRead")
            val _columnIndexOfIdDeleted = getColumnIndexOrThrow(stmt, "idDeleted")
            val _columnIndexOfAccountUuid = getColumnIndexOrThrow(stmt, "accountUuid")
            val _columnIndexOfLastTracked = getColumnIndexOrThrow(stmt, "lastTracked")
            val _columnIndexOfIsFallback = getColumnIndexOrThrow(stmt, "isFallback")
            val _columnIndexOfIsHidden = getColumnIndexOrThrow(stmt, "isHidden")
            val _columnIndexOfInsertTimestamp = getColumnIndexOrThrow(stmt, "insertTimestamp")
            val _columnIndexOfCampaignId = getColumnIndexOrThrow(stmt, "campaignId")
            val _columnIndexOfBannerId = getColumnIndexOrThrow(stmt, "bannerId")
            val _columnIndexOfFolderType = getColumnIndexOrThrow(stmt, "folderType")
            val _columnIndexOfCloseButtonDelay = getColumnIndexOrThrow(stmt, "closeButtonDelay")
            val _columnIndexOfShowVisuals = getColumnIndexOrThrow(stmt, "showVisuals")
            val _columnIndexOfPgaAspectRatio = getColumnIndexOrThrow(stmt, "pgaAspectRatio")
            val _columnIndexOfParentAdUuid = getColumnIndexOrThrow(stmt, "parentAdUuid")
            val _columnIndexOfPpid = getColumnIndexOrThrow(stmt, "ppid")
            val _columnIndexOfMetaBidPayload = getColumnIndexOrThrow(stmt, "metaBidPayload")
            val _result = mutableListOf<InboxAdData>()
            // step moves to the next row and returns false once the rows run out, which ends the
            // loop.
            while (stmt.step()) {
                val _item: InboxAdData
                val _tmpAdId: Long
                _tmpAdId = stmt.getLong(_columnIndexOfAdId)
                val _tmpUuid: String
                _tmpUuid = stmt.getText(_columnIndexOfUuid)
                val _tmpPosition: Int
                // position is read as a 64-bit value and narrowed to Int, which keeps only the low
                // 32 bits: a stored 4294967297 becomes 1.
                _tmpPosition = stmt.getLong(_columnIndexOfPosition).toInt()
                val _tmpSender: String
                _tmpSender = stmt.getText(_columnIndexOfSender)
                val _tmpSubject: String
                _tmpSubject = stmt.getText(_columnIndexOfSubject)
                val _tmpPreview: String
                _tmpPreview = stmt.getText(_columnIndexOfPreview)
                val _tmpPromotext: String
                _tmpPromotext = stmt.getText(_columnIndexOfPromotext)
                val _tmpMessageType: MessageType
                val _tmp: String
                _tmp = stmt.getText(_columnIndexOfMessageType)
                // The message type goes through InboxAdsDatabaseConverter named directly, while
                // the other converted columns below use the converter instance held by the DAO.
                _tmpMessageType = InboxAdsDatabaseConverter.fromTextToMessageType(_tmp)
                val _tmpContentUrl: String
                _tmpContentUrl = stmt.getText(_columnIndexOfContentUrl)
                val _tmpOptoutUrl: String
                _tmpOptoutUrl = stmt.getText(_columnIndexOfOptoutUrl)
                val _tmpTargeting: Map<String, String>
                val _tmp_1: String
                _tmp_1 = stmt.getText(_columnIndexOfTargeting)
                // Targeting is stored as one text value and rebuilt into a map by the DAO's
                // converter.
                _tmpTargeting = dao.__inboxAdsDatabaseConverter.getMapFromJsonString(_tmp_1)
                val _tmpExpiresAt: Long
                _tmpExpiresAt = stmt.getLong(_columnIndexOfExpiresAt)
                val _tmpIconUrl: String
                _tmpIconUrl = stmt.getText(_columnIndexOfIconUrl)
                val _tmpAvatarIconUrl: String
                _tmpAvatarIconUrl = stmt.getText(_columnIndexOfAvatarIconUrl)
                val _tmpDeleteTrackingUrl: List<String>
                val _tmp_2: String
                _tmp_2 = stmt.getText(_columnIndexOfDeleteTrackingUrl)
                // Each of the three tracking-url columns holds a single text value that the
                // converter turns back into a list of strings.
                _tmpDeleteTrackingUrl = dao.__inboxAdsDatabaseConverter.fromStringToList(_tmp_2)
                val _tmpDisplayTrackingUrl: List<String>
                val _tmp_3: String
                _tmp_3 = stmt.getText(_columnIndexOfDisplayTrackingUrl)
                _tmpDisplayTrackingUrl = dao.__inboxAdsDatabaseConverter.fromStringToList(_tmp_3)
                val _tmpClickTrackingUrl: List<String>
                val _tmp_4: String
                _tmp_4 = stmt.getText(_columnIndexOfClickTrackingUrl)
                _tmpClickTrackingUrl = dao.__inboxAdsDatabaseConverter.fromStringToList(_tmp_4)
                val _tmpIsRead: Boolean
                val _tmp_5: Int
                _tmp_5 = stmt.getLong(_columnIndexOfIsRead).toInt()
                // Booleans are stored as integers, and any nonzero value reads as true, so a
                // stored 2 gives true just as 1 does.
                _tmpIsRead = _tmp_5 != 0
                val _tmpIdDeleted: Boolean
                val _tmp_6: Int
                // The column named idDeleted fills the isDeleted property, and because the query
                // keeps only rows where it is 0, every returned item has isDeleted false.
                _tmp_6 = stmt.getLong(_columnIndexOfIdDeleted).toInt()
                _tmpIdDeleted = _tmp_6 != 0
                val _tmpAccountUuid: String
                _tmpAccountUuid = stmt.getText(_columnIndexOfAccountUuid)
                val _tmpLastTracked: Long
                _tmpLastTracked = stmt.getLong(_columnIndexOfLastTracked)
                val _tmpIsFallback: Boolean
                val _tmp_7: Int
                _tmp_7 = stmt.getLong(_columnIndexOfIsFallback).toInt()
                _tmpIsFallback = _tmp_7 != 0
                val _tmpIsHidden: Boolean
                val _tmp_8: Int
                _tmp_8 = stmt.getLong(_columnIndexOfIsHidden).toInt()
                // As with idDeleted, the WHERE clause ensures this reads 0, so isHidden is false
                // for every item in the result.
                _tmpIsHidden = _tmp_8 != 0
                val _tmpInsertTimestamp: Long
                _tmpInsertTimestamp = stmt.getLong(_columnIndexOfInsertTimestamp)
                val _tmpCampaignId: String
                _tmpCampaignId = stmt.getText(_columnIndexOfCampaignId)
                val _tmpBannerId: String
                _tmpBannerId = stmt.getText(_columnIndexOfBannerId)
                val _tmpFolderType: String
                // This matches the folderType argument under the query's equality test, because
                // rows are filtered on it.
                _tmpFolderType = stmt.getText(_columnIndexOfFolderType)
                val _tmpCloseButtonDelay: Long
                _tmpCloseButtonDelay = stmt.getLong(_columnIndexOfCloseButtonDelay)
                val _tmpShowVisuals: Boolean
                val _tmp_9: Int
                _tmp_9 = stmt.getLong(_columnIndexOfShowVisuals).toInt()
                _tmpShowVisuals = _tmp_9 != 0
                val _tmpPgaAspectRatio: Float
                // The aspect ratio is read as a double and narrowed to Float, so 1.7777777777
                // comes back as about 1.7777778.
                _tmpPgaAspectRatio = stmt.getDouble(_columnIndexOfPgaAspectRatio).toFloat()
                val _tmpParentAdUuid: String
                _tmpParentAdUuid = stmt.getText(_columnIndexOfParentAdUuid)
                val _tmpPpid: String
                _tmpPpid = stmt.getText(_columnIndexOfPpid)
                val _tmpMetaBidPayload: String
                _tmpMetaBidPayload = stmt.getText(_columnIndexOfMetaBidPayload)
                // Several columns map to differently named properties: messageType to type,
                // avatarIconUrl to avatarIconUri, insertTimestamp to insertTimeStamp and idDeleted
                // to isDeleted; keep these pairings when editing either side.
                _item =
                    InboxAdData(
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
                _result.add(_item)
            }
            // The list is returned from inside try, so the finally block still runs and closes the
            // statement before the caller gets it.
            return _result
        } finally {
            // Closing here runs both on a normal return and on any exception from binding, lookup
            // or reading, so the prepared statement is released; the connection itself is not
            // closed.
            stmt.close()
        }
    }
}
