package com.meltarix.portal.android.mail.advertising.data.local.dao.inboxad

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.meltarix.portal.android.mail.advertising.data.local.database.converter.InboxAdsDatabaseConverter
import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.InboxAdData
import com.meltarix.portal.model.MessageType

/**
 * Looks up one ad row by uuid on the given connection and maps it to InboxAdData, or returns null
 * when no row matches.
 */
@Suppress(names = ["NAME_SHADOWING", "LocalVariableName", "RemoveRedundantQualifierName", "UNUSED_VARIABLE", "CAST_NEVER_SUCCEEDS"])
internal class InboxAdByUuidQuery(
    private val uuid: String?,
    private val dao: InboxAdDao_Impl,
) : (SQLiteConnection) -> InboxAdData? {
    override fun invoke(connection: SQLiteConnection): InboxAdData? {
        // A statement is prepared on every call and closed in the finally block below.
        val _stmtAndReleaser: SQLiteStatement = connection.prepare("SELECT * FROM inboxaddata WHERE uuid = ?")
        try {
            var _argIndex = 1
            // Binding null gives "uuid = NULL", which SQL never treats as true, so a null uuid
            // always ends in a null result.
            if (uuid == null) {
                _stmtAndReleaser.bindNull(_argIndex)
            } else {
                _stmtAndReleaser.bindText(_argIndex, uuid)
            }
            // Columns are located by name, so table column order does not matter; each lookup
            // throws if its column is absent from the result.
            val _columnIndexOfAdId: Int = getColumnIndexOrThrow(_stmtAndReleaser, "adId")
            val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmtAndReleaser, "uuid")
            val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmtAndReleaser, "position")
            val _columnIndexOfSender: Int = getColumnIndexOrThrow(_stmtAndReleaser, "sender")
            val _columnIndexOfSubject: Int = getColumnIndexOrThrow(_stmtAndReleaser, "subject")
            val _columnIndexOfPreview: Int = getColumnIndexOrThrow(_stmtAndReleaser, "preview")
            val _columnIndexOfPromoText: Int = getColumnIndexOrThrow(_stmtAndReleaser, "promotext")
            val _columnIndexOfMessageType: Int = getColumnIndexOrThrow(_stmtAndReleaser, "messageType")
            val _columnIndexOfContentUrl: Int = getColumnIndexOrThrow(_stmtAndReleaser, "contentUrl")
            val _columnIndexOfOptoutUrl: Int = getColumnIndexOrThrow(_stmtAndReleaser, "optoutUrl")
            val _columnIndexOfTargeting: Int = getColumnIndexOrThrow(_stmtAndReleaser, "targeting")
            val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_stmtAndReleaser, "expiresAt")
            val _columnIndexOfIconUrl: Int = getColumnIndexOrThrow(_stmtAndReleaser, "iconUrl")
            val _columnIndexOfAvatarIconUrl: Int = getColumnIndexOrThrow(_stmtAndReleaser, "avatarIconUrl")
            val _columnIndexOfDeleteTrackingUrl: Int = getColumnIndexOrThrow(_stmtAndReleaser,
                "deleteTrackingUrl")
            val _columnIndexOfDisplayTrackingUrl: Int = getColumnIndexOrThrow(_stmtAndReleaser,
                "displayTrackingUrl")
            val _columnIndexOfClickTrackingUrl: Int = getColumnIndexOrThrow(_stmtAndReleaser,
                "clickTrackingUrl")
            val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmtAndReleaser, "isRead")
            // The stored column is named idDeleted and fills isDeleted; the string must match the
            // table exactly or this lookup throws.
            val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmtAndReleaser, "idDeleted")
            val _columnIndexOfAccountUuid: Int = getColumnIndexOrThrow(_stmtAndReleaser, "accountUuid")
            val _columnIndexOfLastTracked: Int = getColumnIndexOrThrow(_stmtAndReleaser, "lastTracked")
            val _columnIndexOfIsFallback: Int = getColumnIndexOrThrow(_stmtAndReleaser, "isFallback")
            val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmtAndReleaser, "isHidden")
            val _columnIndexOfInsertTimestamp: Int = getColumnIndexOrThrow(_stmtAndReleaser,
                "insertTimestamp")
            val _columnIndexOfCampaignId: Int = getColumnIndexOrThrow(_stmtAndReleaser, "campaignId")
            val _columnIndexOfBannerId: Int = getColumnIndexOrThrow(_stmtAndReleaser, "bannerId")
            val _columnIndexOfFolderType: Int = getColumnIndexOrThrow(_stmtAndReleaser, "folderType")
            val _columnIndexOfCloseButtonDelay: Int = getColumnIndexOrThrow(_stmtAndReleaser,
                "closeButtonDelay")
            val _columnIndexOfShowVisuals: Int = getColumnIndexOrThrow(_stmtAndReleaser, "showVisuals")
            val _columnIndexOfPgaAspectRatio: Int = getColumnIndexOrThrow(_stmtAndReleaser, "pgaAspectRatio")
            val _columnIndexOfParentAdUuid: Int = getColumnIndexOrThrow(_stmtAndReleaser, "parentAdUuid")
            val _columnIndexOfPpid: Int = getColumnIndexOrThrow(_stmtAndReleaser, "ppid")
            val _columnIndexOfMetaBidPayload: Int = getColumnIndexOrThrow(_stmtAndReleaser,
                "metaBidPayload")
            val _result: InboxAdData?
            if (_stmtAndReleaser.step()) {
                val _tmpAdId: Long
                _tmpAdId = _stmtAndReleaser.getLong(_columnIndexOfAdId)
                val _tmpUuid: String
                _tmpUuid = _stmtAndReleaser.getText(_columnIndexOfUuid)
                val _tmpPosition: Int
                // Stored as a 64-bit integer and narrowed to Int, which keeps only the low 32
                // bits: 4294967301 (2^32 + 5) reads as 5.
                _tmpPosition = _stmtAndReleaser.getLong(_columnIndexOfPosition).toInt()
                val _tmpSender: String
                _tmpSender = _stmtAndReleaser.getText(_columnIndexOfSender)
                val _tmpSubject: String
                _tmpSubject = _stmtAndReleaser.getText(_columnIndexOfSubject)
                val _tmpPreview: String
                _tmpPreview = _stmtAndReleaser.getText(_columnIndexOfPreview)
                val _tmpPromoText: String
                _tmpPromoText = _stmtAndReleaser.getText(_columnIndexOfPromoText)
                val _tmp: String
                _tmp = _stmtAndReleaser.getText(_columnIndexOfMessageType)
                val _tmpMessageType: MessageType
                // Message type is kept as text and turned back into the enum by the shared
                // converter.
                _tmpMessageType = InboxAdsDatabaseConverter.fromTextToMessageType(_tmp)
                val _tmpContentUrl: String
                _tmpContentUrl = _stmtAndReleaser.getText(_columnIndexOfContentUrl)
                val _tmpOptoutUrl: String
                _tmpOptoutUrl = _stmtAndReleaser.getText(_columnIndexOfOptoutUrl)
                val _tmp_1: String
                _tmp_1 = _stmtAndReleaser.getText(_columnIndexOfTargeting)
                val _tmpTargeting: Map<String, String>?
                _tmpTargeting = dao.__inboxAdsDatabaseConverter.getMapFromJsonString(_tmp_1)
                val _tmpExpiresAt: Long
                _tmpExpiresAt = _stmtAndReleaser.getLong(_columnIndexOfExpiresAt)
                val _tmpIconUrl: String
                _tmpIconUrl = _stmtAndReleaser.getText(_columnIndexOfIconUrl)
                val _tmpAvatarIconUrl: String
                _tmpAvatarIconUrl = _stmtAndReleaser.getText(_columnIndexOfAvatarIconUrl)
                val _tmp_2: String
                _tmp_2 = _stmtAndReleaser.getText(_columnIndexOfDeleteTrackingUrl)
                val _tmpDeleteTrackingUrl: List<String>?
                _tmpDeleteTrackingUrl = dao.__inboxAdsDatabaseConverter.fromStringToList(_tmp_2)
                val _tmp_3: String
                _tmp_3 = _stmtAndReleaser.getText(_columnIndexOfDisplayTrackingUrl)
                val _tmpDisplayTrackingUrl: List<String>?
                _tmpDisplayTrackingUrl = dao.__inboxAdsDatabaseConverter.fromStringToList(_tmp_3)
                val _tmp_4: String
                _tmp_4 = _stmtAndReleaser.getText(_columnIndexOfClickTrackingUrl)
                val _tmpClickTrackingUrl: List<String>?
                _tmpClickTrackingUrl = dao.__inboxAdsDatabaseConverter.fromStringToList(_tmp_4)
                val _tmpIsRead: Boolean
                // Booleans are stored as integers: 0 reads as false and 1 as true.
                _tmpIsRead = _stmtAndReleaser.getLong(_columnIndexOfIsRead).toInt() != 0
                val _tmpIsDeleted: Boolean
                _tmpIsDeleted = _stmtAndReleaser.getLong(_columnIndexOfIsDeleted).toInt() != 0
                val _tmpAccountUuid: String
                _tmpAccountUuid = _stmtAndReleaser.getText(_columnIndexOfAccountUuid)
                val _tmpLastTracked: Long
                _tmpLastTracked = _stmtAndReleaser.getLong(_columnIndexOfLastTracked)
                val _tmpIsFallback: Boolean
                _tmpIsFallback = _stmtAndReleaser.getLong(_columnIndexOfIsFallback).toInt() != 0
                val _tmpIsHidden: Boolean
                _tmpIsHidden = _stmtAndReleaser.getLong(_columnIndexOfIsHidden).toInt() != 0
                val _tmpInsertTimestamp: Long
                _tmpInsertTimestamp = _stmtAndReleaser.getLong(_columnIndexOfInsertTimestamp)
                val _tmpCampaignId: String
                _tmpCampaignId = _stmtAndReleaser.getText(_columnIndexOfCampaignId)
                val _tmpBannerId: String
                _tmpBannerId = _stmtAndReleaser.getText(_columnIndexOfBannerId)
                val _tmpFolderType: String
                _tmpFolderType = _stmtAndReleaser.getText(_columnIndexOfFolderType)
                val _tmpCloseButtonDelay: Long
                _tmpCloseButtonDelay = _stmtAndReleaser.getLong(_columnIndexOfCloseButtonDelay)
                val _tmpShowVisuals: Boolean
                _tmpShowVisuals = _stmtAndReleaser.getLong(_columnIndexOfShowVisuals).toInt() != 0
                val _tmpPgaAspectRatio: Float
                // The REAL column is read as a double and narrowed to Float, so 1.7777777777 comes
                // back as about 1.7777778.
                _tmpPgaAspectRatio =
                        _stmtAndReleaser.getDouble(_columnIndexOfPgaAspectRatio).toFloat()
                val _tmpParentAdUuid: String
                _tmpParentAdUuid = _stmtAndReleaser.getText(_columnIndexOfParentAdUuid)
                val _tmpPpid: String
                _tmpPpid = _stmtAndReleaser.getText(_columnIndexOfPpid)
                val _tmpMetaBidPayload: String
                _tmpMetaBidPayload = _stmtAndReleaser.getText(_columnIndexOfMetaBidPayload)
                _result = InboxAdData(adId = _tmpAdId,
                        uuid = _tmpUuid,
                        position = _tmpPosition,
                        sender = _tmpSender,
                        subject = _tmpSubject,
                        preview = _tmpPreview,
                        promoText = _tmpPromoText,
                        messageType = _tmpMessageType,
                        contentUrl = _tmpContentUrl,
                        optoutUrl = _tmpOptoutUrl,
                        targeting = _tmpTargeting,
                        expiresAt = _tmpExpiresAt,
                        iconUrl = _tmpIconUrl,
                        avatarIconUrl = _tmpAvatarIconUrl,
                        deleteTrackingUrl = _tmpDeleteTrackingUrl,
                        displayTrackingUrl = _tmpDisplayTrackingUrl,
                        clickTrackingUrl = _tmpClickTrackingUrl,
                        isRead = _tmpIsRead,
                        isDeleted = _tmpIsDeleted,
                        accountUuid = _tmpAccountUuid,
                        lastTracked = _tmpLastTracked,
                        isFallback = _tmpIsFallback,
                        isHidden = _tmpIsHidden,
                        insertTimestamp = _tmpInsertTimestamp,
                        campaignId = _tmpCampaignId,
                        bannerId = _tmpBannerId,
                        folderType = _tmpFolderType,
                        closeButtonDelay = _tmpCloseButtonDelay,
                        showVisuals = _tmpShowVisuals,
                        pgaAspectRatio = _tmpPgaAspectRatio,
                        parentAdUuid = _tmpParentAdUuid,
                        ppid = _tmpPpid,
                        metaBidPayload = _tmpMetaBidPayload)
            } else {
                // No matching row gives null and not an exception.
                _result = null
            }
            return _result
        } finally {
            // Runs on the found, not-found and exception paths, so the statement is never left
            // open.
            _stmtAndReleaser.close()
        }
    }
}
