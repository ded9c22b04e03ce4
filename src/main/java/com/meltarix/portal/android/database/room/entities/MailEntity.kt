/*
 * Holds one mail's stored state and merges partial updates, given as Android ContentValues, into
 * an existing instance. Only `var` properties can change after construction, and updateByValues
 * changes only some of them. Each one is guarded by containsKey, so an absent key leaves the
 * current value as it is. Because a data class bases equals and hashCode on its constructor
 * properties, an instance compares and hashes differently after an update.
 */
package com.meltarix.portal.android.database.room.entities

import android.content.ContentValues

data class MailEntity(

        var textBody: String?,

        var remoteMailUid: String,

        var folderId: Long,

        val accountUid: String,

        val accountId: Long,

        val subject: String?,

        val sender: String,

        val from: String?,

        val replyTo: String?,

        val to: String?,

        val cc: String?,

        val bcc: String?,

        val date: Long?,

        val priority: Int?,

        var bodyUri: String?,

        var preview: String?,

        var syncStatus: Int,

        var isHidden: Int,

        var bodyDownloaded: Int,

        var previewDownloaded: Int?,

        var mailBodyUri: String?,

        val pgpType: String?,

        val mailType: String,

        var id: Long = 0,

        val virtualFolderTypes: String? = null,

        val internalDate: Long,

        var dispositionNotificationExpected: Boolean = false,

        var hasAttachments: Boolean,

        var hasNonInlineAttachments: Boolean = false,

        var isUnread: Boolean,

        var isForwarded: Boolean,

        var isAnswered: Boolean,

        var isStarred: Boolean,

        val isSynced: Boolean = false,

        var isVisible: Boolean,

        var sealUri: String?,

        val isTrusted: Boolean,

        val trustedLogoId: String?,

        val trustedCheckId: String?,

        var shouldShowPictures: Boolean,

        var hasImages: Boolean = false,

        val hasHtmlDisplayPart: Boolean = false,

        val hasDisplayParts: Boolean,

        val isOneClickNewsletterUnsubscription: Boolean = false,

        val newsletterUnsubscribeUri: String? = null,

        var folderName: String? = null,

        var folderType: String? = null,

        var isNew: Boolean = false,

        var brandAvatarUri: String? = null,

        var contentTrusted: Boolean? = false,

        val groupIds: List<String> = emptyList(),

        var mailSenderId: String? = null

) {

    /**
     * Copies the columns that are present in [values] onto this entity.
     */
    fun updateByValues(values: ContentValues) {
        // Keys must match the exact spelling checked here. The method mixes camelCase keys such as
        // "isUnread" with snake_case keys such as "remote_mail_uid". A key spelled the other way
        // is ignored.
        if (values.containsKey("hasAttachments")) {
            hasAttachments = values.getAsBoolean("hasAttachments")
        }

        if (values.containsKey("hasNonInlineAttachments")) {
            hasNonInlineAttachments = values.getAsBoolean("hasNonInlineAttachments")
        }

        if (values.containsKey("isUnread")) {
            isUnread = values.getAsBoolean("isUnread")
        }

        // The flags syncStatus, isHidden and bodyDownloaded are stored as Int rather than Boolean,
        // so they are read with getAsInteger and not getAsBoolean.
        if (values.containsKey("syncStatus")) {
            syncStatus = values.getAsInteger("syncStatus")
        }

        if (values.containsKey("isAnswered")) {
            isAnswered = values.getAsBoolean("isAnswered")
        }

        if (values.containsKey("isForwarded")) {
            isForwarded = values.getAsBoolean("isForwarded")
        }

        if (values.containsKey("remote_mail_uid")) {
            remoteMailUid = values.getAsString("remote_mail_uid")
        }

        if (values.containsKey("bodyDownloaded")) {
            bodyDownloaded = values.getAsInteger("bodyDownloaded")
        }

        // This snake_case key feeds the nullable previewDownloaded field, whereas "bodyDownloaded"
        // uses camelCase.
        if (values.containsKey("preview_downloaded")) {
            previewDownloaded = values.getAsInteger("preview_downloaded")
        }

        if (values.containsKey("textbody")) {
            textBody = values.getAsString("textbody")
        }

        if (values.containsKey("preview")) {
            preview = values.getAsString("preview")
        }

        // "mailBodyURI" fills mailBodyUri, while the separate key "body" below fills bodyUri.
        // These are two distinct fields.
        if (values.containsKey("mailBodyURI")) {
            mailBodyUri = values.getAsString("mailBodyURI")
        }

        if (values.containsKey("body")) {
            bodyUri = values.getAsString("body")
        }

        if (values.containsKey("hasImages")) {
            hasImages = values.getAsBoolean("hasImages")
        }

        if (values.containsKey("shouldShowPictures")) {
            shouldShowPictures = values.getAsBoolean("shouldShowPictures")
        }

        if (values.containsKey("isStarred")) {
            isStarred = values.getAsBoolean("isStarred")
        }

        if (values.containsKey("isVisible")) {
            isVisible = values.getAsBoolean("isVisible")
        }

        if (values.containsKey("isHidden")) {
            isHidden = values.getAsInteger("isHidden")
        }

        if (values.containsKey("folderId")) {
            folderId = values.getAsLong("folderId")
        }

        if (values.containsKey("dispositionNotificationExpected")) {
            dispositionNotificationExpected = values.getAsBoolean("dispositionNotificationExpected")
        }

        if (values.containsKey("folderPath")) {
            // Only the last segment of the folder path is kept as the folder name.
            val folderPath = values.getAsString("folderPath") ?: ""
            // For example, "INBOX/Work/2020" gives "2020", and "INBOX" with no slash gives
            // "INBOX". A stored null becomes "" before the split, and that yields "" as well.
            folderName = folderPath.split("/").last()
        }

        if (values.containsKey("folderType")) {
            // Unlike the other string keys, a null stored here is turned into "" rather than
            // copied as null.
            folderType = values.getAsString("folderType") ?: ""
        }

        if (values.containsKey("isNew")) {
            isNew = values.getAsBoolean("isNew")
        }

        if (values.containsKey("brandAvatarUri")) {
            brandAvatarUri = values.getAsString("brandAvatarUri")
        }

        // The key "mail_sender_id" fills mailSenderId. It is the only sender-related column this
        // method changes, because sender, from and the other address fields are `val`s.
        if (values.containsKey("mail_sender_id")) {
            mailSenderId = values.getAsString("mail_sender_id")
        }
    }

    /** The PGP form of a mail as the server names it in `pgpType`. */
    enum class PgpType(val value: String) {
        /**
         * The value is the exact string compared with the entity's pgpType text, so matching
         * depends on the spelling "pgp/mime".
         */
        MIME("pgp/mime"),
    }
}
