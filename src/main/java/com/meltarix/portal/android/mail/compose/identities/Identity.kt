/*
 * Room row of the "identities" table, one per identity of an account, indexed on accountId, name
 * and entryDate.
 */
package com.meltarix.portal.android.mail.compose.identities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "identities",
    indices = [
        Index("accountId"),
        Index("name"),
        Index("entryDate"),
    ],
)
/**
 * The default id of 0 lets Room generate the key on insert. With the DAO's REPLACE strategy, a
 * non-zero id that already exists overwrites that row.
 */
data class Identity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val accountId: Long,
    val name: String,
    val email: String,
    val isDefaultSender: Boolean,
    val isDefaultReceiver: Boolean,
    val type: String,
    val uri: String,
    val entryDate: String,
    val isDeletable: Boolean,
    val signature: String? = null,
) {
    // Leaves out name, email, uri and signature.
    override fun toString(): String {
        return "Identity(id=$id, accountId=$accountId, isDefaultSender=$isDefaultSender, " +
            "isDefaultReceiver=$isDefaultReceiver, type='$type', entryDate='$entryDate', isDeletable=$isDeletable)"
    }
}
