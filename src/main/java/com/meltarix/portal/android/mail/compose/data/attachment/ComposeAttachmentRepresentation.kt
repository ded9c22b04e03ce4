/*
 * Holds one attachment of a mail being composed, including its source and status, and writes it to
 * a Parcel field by field. writeToParcel and CREATOR.createFromParcel must handle the eleven
 * fields in the same order with matching read and write calls. Adding or reordering a field means
 * changing both in step.
 */
package com.meltarix.portal.android.mail.compose.data.attachment

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class ComposeAttachmentRepresentation(
    val name: String?,
    val id: Long?,
    val contentType: String?,
    val size: Long?,
    val base64EncodedSize: Long,
    val uri: Uri,
    val localUri: Uri,
    val thumbnailUri: Uri,
    val temporaryUuid: String,
    val attachmentSource: AttachmentSource,
    val attachmentStatus: AttachmentStatus
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * True only for an entry named exactly placeholder_attachment that is still IN_PROGRESS; an
     * entry with that name in any other status counts as a real attachment.
     */
    val isPlaceHolderAttachment: Boolean
        get() = name == "placeholder_attachment" && attachmentStatus == AttachmentStatus.IN_PROGRESS

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // writeValue is used for the nullable id and size so that a null survives, and readValue
        // restores it as Long?.
        parcel.writeValue(id)
        parcel.writeString(contentType)
        parcel.writeValue(size)
        parcel.writeLong(base64EncodedSize)
        parcel.writeParcelable(uri, flags)
        parcel.writeParcelable(localUri, flags)
        parcel.writeParcelable(thumbnailUri, flags)
        parcel.writeString(temporaryUuid)
        parcel.writeParcelable(attachmentSource, flags)
        parcel.writeParcelable(attachmentStatus, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ComposeAttachmentRepresentation> {
            override fun createFromParcel(parcel: Parcel): ComposeAttachmentRepresentation? {
                // The three Uris, temporaryUuid, source and status are required here, so a parcel
                // holding null for any of them throws NullPointerException when read.
                return ComposeAttachmentRepresentation(
                    parcel.readString(),
                    parcel.readValue(Long::class.java.classLoader) as Long?,
                    parcel.readString(),
                    parcel.readValue(Long::class.java.classLoader) as Long?,
                    parcel.readLong(),
                    parcel.readParcelable<Uri>(Uri::class.java.classLoader)!!,
                    parcel.readParcelable<Uri>(Uri::class.java.classLoader)!!,
                    parcel.readParcelable<Uri>(Uri::class.java.classLoader)!!,
                    parcel.readString()!!,
                    parcel.readParcelable<AttachmentSource>(AttachmentSource::class.java.classLoader)!!,
                    parcel.readParcelable<AttachmentStatus>(AttachmentStatus::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<ComposeAttachmentRepresentation?> = arrayOfNulls(size)
        }
    }
}
