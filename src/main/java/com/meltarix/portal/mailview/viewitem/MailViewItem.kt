/*
 * Holds, as one immutable value, the header fields, flags, trust data and contact details that a
 * single mail's view needs; optional values are wrapped in Optional or are nullable, depending on
 * the field.
 */
package com.meltarix.portal.mailview.viewitem

import android.net.Uri
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.mail.commons.smartinbox.SmartHeaderType
import com.meltarix.portal.android.mail.commons.trusteddialog.TrustedConfiguration
import com.meltarix.portal.model.Folder

/**
 * The suppression silences the long-parameter-list warning for this constructor. Being a data
 * class, equality, hashCode and copy cover every property, so a change in any single field makes
 * two items unequal.
 */
@Suppress("LongParameterList")
data class MailViewItem(
    val from: String,
    val sender: String,
    val replyTo: Optional<String>,
    val cc: Optional<String>,
    val bcc: Optional<String>,
    val to: Optional<String>,
    val subject: String,
    val formattedDate: String,
    val hasAttachment: Boolean,
    val attachmentCount: Int,
    val mailId: Long,
    val folder: Folder,
    val accountId: Long,
    val mailUid: String,
    val isTrusted: Boolean,
    val bodyDownloadedState: Int,
    val isBodyDownloaded: Boolean,
    val hasImages: Boolean,
    val isUnread: Boolean,
    val isStarred: Boolean,
    val isEncrypted: Boolean,
    val trustedSealUrl: Optional<String>,
    val priorityIcon: Optional<Int>,
    val isDispositionNotificationExpected: Boolean,
    val contactPictureUri: Optional<Uri>,
    val contactColor: Int,
    val smartHeaderType: SmartHeaderType,
    val newsletterUnsubscribeUri: String?,
    val isOneClickUnsubscribeNewsletter:Boolean,
    val trustedConfiguration: TrustedConfiguration,
    val isReplyAllPreferred: Boolean,
    val trustedLogoId: String?,
    val trustedCheckId: String?,
    val mailSenderId: String?
)
