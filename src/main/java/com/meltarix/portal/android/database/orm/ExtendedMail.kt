/*
 * Carries one mail row together with its folder's path, type and sync flag, and exposes the seal,
 * trust logo, check and category fields through TrustedMail. The generated data class equality is
 * replaced, so two instances whose flags, text or folder data differ still compare equal and hash
 * alike.
 */
package com.meltarix.portal.android.database.orm

import com.meltarix.portal.android.mail.commons.core.TrustedMail

data class ExtendedMail(
  val id: Long,
  val uid: String,
  val folderId: Long,
  val subject: String?,
  val sender: String,
  val from: String?,
  val replyTo: String?,
  val to: String?,
  val cc: String?,
  val bcc: String?,
  val date: Long?,
  val internalDate: Long,
  val priority: Int?,
  val dispositionNotificationExpected: Boolean,
  val bodyUri: String?,
  val preview: String?,
  val textBody: String?,
  val hasAttachments: Boolean,
  val hasNonInlineAttachments: Boolean,
  val isUnread: Boolean,
  val isForwarded: Boolean,
  val isAnswered: Boolean,
  val isStarred: Boolean,
  val syncStatus: Int,
  val isVisible: Boolean,
  val isHidden: Boolean,
  override val sealUri: String?,
  val isTrusted: Boolean,
  override val trustedLogoId: String?,
  override val trustedCheckId: String?,
  val shouldShowPictures: Boolean,
  val bodyDownloaded: Int,
  val mailBodyUri: String?,
  val pgpType: String?,
  val hasImages: Boolean,
  val hasHtmlDisplayPart: Boolean,
  val hasDisplayParts: Boolean,
  val mailType: String,
  val newsletterUnsubscribeUri: String?,
  val isOneClickNewsletterUnsubscription: Boolean,
  val isSyncEnabled: Boolean,
  val folderPath: String,
  val folderType: Int,
  override val isShopping: Boolean = false,
  override val isNewsletter: Boolean = false,
  override val isDating: Boolean = false,
  override val isSocialMedia: Boolean = false,
  override val brandAvatarUri: String?
) : TrustedMail {

    // Two mails are the same when their id and uid match
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rejects null and every other type before the cast below.
        if (javaClass != other?.javaClass) return false
        other as ExtendedMail
        return id == other.id && uid == other.uid
    }

    /**
     * Hashes only the two fields that equals compares, so equal mails always hash alike; for
     * example, id 2 and uid "a" give 31 * 2 + 97 = 159.
     */
    override fun hashCode(): Int = 31 * id.hashCode() + uid.hashCode()
}
