/*
 * Identifies an account by its uuid plus its database id, and can be sent through Android parcels.
 * Validity and the unified-account flag are computed once at construction, and equality covers
 * only the two constructor values.
 */
package com.meltarix.portal.android.mail.account.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Unique identifier for an account.
 */
data class AccountId(val uuid: String, val databaseId: Long): Parcelable {

    /**
     * Rejects an empty uuid with IllegalStateException, so no instance ever has one.
     */
    init {
        if (uuid.isEmpty()) { error(message = "Uuid can't be empty")}
    }

    /**
     * For example, AccountId("abc", -333) is invalid despite its uuid, and INVALID fails both
     * checks.
     */
    val isValid = isAccountUuidValid(uuid) && databaseId != INVALID_DATABASE_ID

    val isUnified: Boolean = uuid == UNIFIED_ACCOUNT_UUID
            || databaseId == UNIFIED_ACCOUNT_DATABASE_ID

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match createFromParcel, which reads the string first and then the
     * long.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        dest.writeLong(databaseId)
    }

    class Creator : Parcelable.Creator<AccountId> {
        override fun createFromParcel(`in`: Parcel): AccountId {
            val accountUuid = `in`.readString()
            val accountDatabaseId = `in`.readLong()

            return AccountId(accountUuid!!, accountDatabaseId)
        }

        override fun newArray(size: Int): Array<AccountId?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val UNIFIED_ACCOUNT_DATABASE_ID = -100L
        const val INVALID_DATABASE_ID = -333L
        private const val UNIFIED_ACCOUNT_UUID = "com.meltarix.portal.ui.database.MailProvider.unified_account"
        val UNIFIED = AccountId(UNIFIED_ACCOUNT_UUID, UNIFIED_ACCOUNT_DATABASE_ID)
        val INVALID = AccountId("missingAccountUuid", INVALID_DATABASE_ID)

        @JvmField
        val CREATOR: Parcelable.Creator<AccountId> = Creator()
    }
}
