/*
 * Builds fixture objects filled with fixed placeholder values: a Mail whose ids, addresses and
 * flags can be overridden through defaulted parameters, a MailFolder tied to the shared account
 * id, and an order or ad metadata entity. Each call constructs a new object, and every field not
 * exposed as a parameter stays constant.
 */
package com.meltarix.portal.ui.utils

import com.meltarix.portal.android.mail.commons.core.Mail
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderMetaEntity
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.android.database.orm.MailFolder
import com.meltarix.portal.model.MessageType

import java.util.Date

object MailGenerator {

    /**
     * isStarred sets flagged and bodyDownloaded sets bodyDownloadFailures. read and seen stay true
     * even when isUnread is true, and both dates share one fixed timestamp.
     */
    fun mail(
        id: Long = 0,
        accountId: Long = 1L,
        uid: String = "uid",
        folderId: Long = 1,
        to: String = "to",
        cc: String? = "cc",
        bcc: String? = "bcc",
        replyTo: String? = "replyTo",
        from: String? = "from",
        sender: String? = "sender",
        bodyDownloaded: Int = 0,
        mailBodyUri: String? = "mailBodyUri",
        mailType: String = MessageType.EMAIL.text,
        isStarred: Boolean = true,
        isUnread: Boolean = true,
        isHidden: Int = 0
    ) = Mail(
        id = id,
        uid = uid,
        folderId = folderId,
        accountId = accountId,
        isHidden = isHidden,
        subject = "subject",
        sender = sender,
        from = from,
        replyTo = replyTo,
        to = to,
        cc = cc,
        bcc = bcc,
        sendDate = 12345678L,
        internalDate = 12345678L,
        size = 0,
        attachmentsLoaded = false,
        body = "body",
        preview = "preview",
        read = true,
        sent = false,
        unread = isUnread,
        seen = true,
        answered = true,
        flagged = isStarred,
        flags = 0,
        keyId = "sealUri",
        copiedToSent = true,
        logoId = "trustedLogoId",
        checkId = "trustedCheckId",
        backUpSync = false,
        bodyDownloadFailures = bodyDownloaded,
        bodyUri = mailBodyUri,
        smimeType = "pgpType",
        hasPgpInlineData = false,
        avatarChecked = false,
        hasCid = false,
        mailTypeText = mailType,
        trackingOrAdId = "",
        isMobileOrdersOptIn = false,
        priority = 1,
        isPinned = false
    )

    /**
     * mailFolder always uses this accountId, while mail has its own parameter that defaults to the
     * same value.
     */
    const val accountId = 1L
    const val folderId = 1L

    /**
     * uid falls back to "uuid" plus the id, so id 7 with no uid gives "uuid7". The trailing
     * positional arguments are fixed.
     */
    fun mailFolder(
        id: Long,
        unreadCount: Long = 0,
        messageCount: Long = 5,
        type: FolderType = FolderType.ImapFolder.Default,
        uid: String? = null
    ) = MailFolder(
        id = id,
        uid = uid ?: "uuid$id",
        accountId = accountId,
        accountUuid = "accountUuid",
        shortName = "mailFolderName",
        displayName = "mailFolderName,",
        unreadCount = unreadCount,
        newMessageCount = 0,
        messageCount = messageCount,
        folderType = type,
        isLocalOnly = false,
        -1L,
        0L,
        0L,
        false,
        "",
        null,
        30,
        false,
        0L,
        null
    )

    /**
     * With isAd true the third field is "emailAd". Otherwise one of three words is picked at
     * random on each call, and the date is the current time, so results differ between calls.
     */
    fun getOrderAdMeta(
        id: String,
        accountUuid: String,
        isAd: Boolean = true
    ) =
        GenericOrderMetaEntity(
            id,
            accountUuid,
            if (isAd) "emailAd" else listOf("mail", "order", "shipment").random(), "referenceId", Date()
        )
}
