/*
 * Mail holds the stored state of one mail message and lets it pass between Android components as a
 * Parcelable. writeToParcel flattens every field into a Parcel in a fixed order, and the nested
 * Creator rebuilds a Mail by reading the same values back in that order. Android reaches the
 * Creator through the static CREATOR field in the companion object. toMailMessageInfo maps a few
 * of the fields into the tracking model. The writer and the reader must stay aligned field for
 * field, or every value after the first mismatch is read into the wrong property.
 */
package com.meltarix.portal.android.mail.commons.core

import android.os.Parcel
import android.os.Parcelable
import com.meltarix.portal.MailUriHelper
import com.meltarix.portal.android.mail.tracking2.model.MailMessageInfo

/**
 * isStarred and dispositionNotificationExpected are var, so they can change after construction. A
 * parceled copy keeps the values they held when writeToParcel ran. Equality and copy come from the
 * data class and cover every constructor property.
 */
data class Mail(
    val id: Long,
    val uid: String,
    val folderId: Long,
    val accountId: Long,
    val isHidden: Int,
    val subject: String?,
    val sender: String?,
    val from: String?,
    val replyTo: String?,
    val to: String?,
    val cc: String?,
    val bcc: String?,
    val date: Long?,
    val internalDate: Long,
    val priority: Int?,
    var dispositionNotificationExpected: Boolean,
    val localBodyUri: String?,
    val preview: String?,
    val hasAttachments: Boolean,
    val hasNonInlineAttachments: Boolean,
    val isUnread: Boolean,
    val isForwarded: Boolean,
    val isAnswered: Boolean,
    var isStarred: Boolean,
    val syncStatus: Int?,
    val isVisible: Boolean = false,
    override val sealUri: String?,
    val isTrusted: Boolean?,
    override val trustedLogoId: String?,
    override val trustedCheckId: String?,
    val shouldShowPictures: Boolean,
    val bodyDownloaded: Int?,
    val mailBodyUri: String?,
    val pgpType: String?,
    val hasImages: Boolean,
    val hasHtmlDisplayPart: Boolean,
    val hasDisplayParts: Boolean,
    val mailType: String?,
    val newsletterUnsubscribeUri: String?,
    val isOneClickNewsletterUnsubscription: Boolean,
    val textBodyDownloaded: Int,
    override val brandAvatarUri: String? = null,
    val contentTrusted: Boolean?,
    val groupIds: List<String> = emptyList(),
    val mailSenderId: String? = null,
) : Parcelable, TrustedMail {
    /**
     * mailId is not the numeric id. It is parsed from uid through MailUriHelper. isStarred becomes
     * isFavorite, trustedCheckId becomes tdCheckerId and trustedLogoId becomes tdSenderId. All
     * other fields are left out of the tracking model.
     */
    fun toMailMessageInfo(): MailMessageInfo {
        return MailMessageInfo(
            mailId = MailUriHelper.parseMailId(this.uid),
            isUnread = isUnread,
            isFavorite = isStarred,
            hasAttachments = hasAttachments,
            tdCheckerId = trustedCheckId,
            tdSenderId = trustedLogoId,
        )
    }

    /**
     * The Parcel holds only primitives, strings and a string list, so no content flags such as a
     * file descriptor are reported.
     */
    override fun describeContents(): Int = 0

    // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // This order is the wire format. Adding, removing or moving a write here without the same
        // change in createFromParcel shifts every later read.
        writeLong(id)
        // uid is non-null, so the reader can apply !! to readString for this slot.
        writeString(uid)
        writeLong(folderId)
        writeLong(accountId)
        writeInt(isHidden)
        writeString(subject)
        writeString(sender)
        writeString(from)
        writeString(replyTo)
        writeString(to)
        writeString(cc)
        writeString(bcc)
        // A nullable Long cannot be written directly. For example, null writes the single int 0,
        // while 42 writes 1 followed by the long 42. The reader checks that flag before deciding
        // whether to read a long.
        if (date == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(date)
        }
        writeLong(internalDate)
        if (priority == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(priority)
        }
        // Booleans travel as ints. The reader treats any non-zero value as true, so only 0 reads
        // back as false.
        writeInt(if (dispositionNotificationExpected) 1 else 0)
        writeString(localBodyUri)
        writeString(preview)
        writeInt(if (hasAttachments) 1 else 0)
        writeInt(if (hasNonInlineAttachments) 1 else 0)
        writeInt(if (isUnread) 1 else 0)
        writeInt(if (isForwarded) 1 else 0)
        writeInt(if (isAnswered) 1 else 0)
        writeInt(if (isStarred) 1 else 0)
        if (syncStatus == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(syncStatus)
        }
        writeInt(if (isVisible) 1 else 0)
        writeString(sealUri)
        // isTrusted has three states. null takes one int (0), and true or false takes two ints (1,
        // then 1 or 0).
        if (isTrusted == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isTrusted) 1 else 0)
        }
        writeString(trustedLogoId)
        writeString(trustedCheckId)
        writeInt(if (shouldShowPictures) 1 else 0)
        if (bodyDownloaded == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(bodyDownloaded)
        }
        writeString(mailBodyUri)
        writeString(pgpType)
        writeInt(if (hasImages) 1 else 0)
        writeInt(if (hasHtmlDisplayPart) 1 else 0)
        writeInt(if (hasDisplayParts) 1 else 0)
        writeString(mailType)
        writeString(newsletterUnsubscribeUri)
        writeInt(if (isOneClickNewsletterUnsubscription) 1 else 0)
        // textBodyDownloaded is a non-null Int and is written without a flag, unlike
        // bodyDownloaded above.
        writeInt(textBodyDownloaded)
        writeString(brandAvatarUri)
        if (contentTrusted == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (contentTrusted) 1 else 0)
        }
        // The string list is written with its length so createStringArrayList can rebuild it.
        // groupIds is never null, so the reader's !! holds for data this writer produced.
        writeStringList(groupIds)
        writeString(mailSenderId)
    }

    /**
     * This Creator is the only way Android turns a Parcel back into a Mail.
     */
    class Creator : Parcelable.Creator<Mail> {
        override fun createFromParcel(parcel: Parcel): Mail = with(parcel) {
            // Kotlin evaluates named arguments in the order they appear at the call site. That is
            // why this argument list must keep the writer's sequence, even though it differs from
            // the constructor's parameter order in places such as isVisible.
            Mail(
                id = readLong(),
                uid = readString()!!,
                folderId = readLong(),
                accountId = readLong(),
                isHidden = readInt(),
                subject = readString(),
                sender = readString(),
                from = readString(),
                replyTo = readString(),
                to = readString(),
                cc = readString(),
                bcc = readString(),
                date = if (readInt() == 0) null else readLong(),
                internalDate = readLong(),
                priority = if (readInt() == 0) null else readInt(),
                dispositionNotificationExpected = readInt() != 0,
                localBodyUri = readString(),
                preview = readString(),
                hasAttachments = readInt() != 0,
                hasNonInlineAttachments = readInt() != 0,
                isUnread = readInt() != 0,
                isForwarded = readInt() != 0,
                isAnswered = readInt() != 0,
                isStarred = readInt() != 0,
                syncStatus = if (readInt() == 0) null else readInt(),
                isVisible = readInt() != 0,
                sealUri = readString(),
                isTrusted = if (readInt() == 0) null else readInt() != 0,
                trustedLogoId = readString(),
                trustedCheckId = readString(),
                shouldShowPictures = readInt() != 0,
                bodyDownloaded = if (readInt() == 0) null else readInt(),
                mailBodyUri = readString(),
                pgpType = readString(),
                hasImages = readInt() != 0,
                hasHtmlDisplayPart = readInt() != 0,
                hasDisplayParts = readInt() != 0,
                mailType = readString(),
                newsletterUnsubscribeUri = readString(),
                isOneClickNewsletterUnsubscription = readInt() != 0,
                textBodyDownloaded = readInt(),
                brandAvatarUri = readString(),
                contentTrusted = if (readInt() == 0) null else readInt() != 0,
                groupIds = createStringArrayList()!!,
                mailSenderId = readString(),
            )
        }

        /**
         * This supplies an empty typed array that Android fills when it unparcels Mail arrays.
         */
        override fun newArray(size: Int): Array<Mail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Mail> = Creator()
    }
}
