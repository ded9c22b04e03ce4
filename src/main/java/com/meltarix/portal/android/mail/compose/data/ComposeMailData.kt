/*
 * Identifies the mail being composed by its mail, account, quoted and draft ids plus an optional
 * mail URI, and carries them through a Parcel.
 */
package com.meltarix.portal.android.mail.compose.data

import android.os.Parcel
import android.os.Parcelable

data class ComposeMailData(
    val mailId: Long,
    val accountId: Long,
    val quotedMailId: Long,
    val draftMailId: Long,
    val mailUri: String?,
) : Parcelable {
    /**
     * True only when draftMailId is 0. Because this is not a constructor property, data-class
     * equals and copy skip it, but it is always derived from draftMailId.
     */
    val isNewDraft = draftMailId == 0L

    /**
     * Fixes mailId at -444 and defaults quotedMailId to -100 and mailUri to empty, so a
     * no-argument call gives isNewDraft true.
     */
    constructor(
        accountId: Long = 0L,
        quotedMailId: Long = -100L,
        draftMailId: Long = 0L,
        mailUri: String? = "",
    ) : this(-444L, accountId, quotedMailId, draftMailId, mailUri)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(mailId)
        parcel.writeLong(accountId)
        parcel.writeLong(quotedMailId)
        parcel.writeLong(draftMailId)
        parcel.writeString(mailUri)
    }

    companion object CREATOR : Parcelable.Creator<ComposeMailData> {
        /**
         * mailUri is read without !!, so a null that was written comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): ComposeMailData {
            return ComposeMailData(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ComposeMailData?> {
            return arrayOfNulls(size)
        }
    }
}
