/*
 * Holds one mail as a single flat, immutable record: its headers, preview, flags, attachment and
 * trust details, download and sync state, and the name and type of its folder.
 */
package com.meltarix.portal.android.database.room.entities

/**
 * As a data class, equals, hashCode and copy cover every constructor property, so two instances
 * are equal only when all fields match, and changing a field means making a copy. syncStatus,
 * isHidden and bodyDownloaded are Int, while most other flags are Boolean, and previewDownloaded
 * and contentTrusted can also be null.
 */
data class MailListEntity(
    val remoteMailUid: String,
    val folderId: Long,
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
    val bodyUri: String?,
    val preview: String?,
    val syncStatus: Int,
    val isHidden: Int,
    val bodyDownloaded: Int,
    val previewDownloaded: Int?,
    val mailBodyUri: String?,
    val pgpType: String?,
    val mailType: String,
    val id: Long,
    val virtualFolderTypes: String?,
    val internalDate: Long,
    val dispositionNotificationExpected: Boolean,
    val hasAttachments: Boolean,
    val hasNonInlineAttachments: Boolean,
    val isUnread: Boolean,
    val isForwarded: Boolean,
    val isAnswered: Boolean,
    val isStarred: Boolean,
    val isSynced: Boolean,
    val isVisible: Boolean,
    val sealUri: String?,
    val isTrusted: Boolean,
    val trustedLogoId: String?,
    val trustedCheckId: String?,
    val shouldShowPictures: Boolean,
    val hasImages: Boolean,
    val hasHtmlDisplayPart: Boolean,
    val hasDisplayParts: Boolean,
    val isOneClickNewsletterUnsubscription: Boolean,
    val newsletterUnsubscribeUri: String?,
    val folderName: String?,
    val folderType: String?,
    val isNew: Boolean,
    val brandAvatarUri: String?,
    val contentTrusted: Boolean?
)
