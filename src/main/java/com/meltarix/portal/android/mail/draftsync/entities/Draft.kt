/*
 * Defines the Room row for a draft, keyed by a generated id and tied to an account; Gson reads
 * uid, is_read and is_flagged by those JSON names.
 */
package com.meltarix.portal.android.mail.draftsync.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity
data class Draft (
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id") val id: Long? = null,
    @SerializedName("uid") @ColumnInfo(name = "uid") val uid: String?,
    @ColumnInfo(name = "account_id") val accountId: Long,
    @SerializedName("is_read") @ColumnInfo(name = "has_been_read_flag") var isRead: Boolean,
    @SerializedName("is_flagged") @ColumnInfo(name = "is_starred_flag") var isFlagged: Boolean,
    @ColumnInfo(name = "hidden_state") val hiddenState: Int
){
    /**
     * Leaves id null so Room generates it on insert, and starts hiddenState at 2.
     */
    constructor(
        uid: String?,
        isRead: Boolean,
        isFlagged: Boolean,
        accountId: Long
    ) : this(null, uid, accountId, isRead, isFlagged, 2)
}
