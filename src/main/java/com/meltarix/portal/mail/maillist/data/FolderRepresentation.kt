/*
 * Describes a mail-list folder with id, name, virtual, refresh and sync fields, and forwards type,
 * expiry days and account id to MailListRepresentation.
 */
package com.meltarix.portal.mail.maillist.data

import com.meltarix.portal.android.mail.types.FolderType

data class FolderRepresentation(
    val id: Long,
    val isVirtual: Boolean,
    override val type: FolderType,
    val name: String,
    val isRefreshing: Boolean,
    val lastSynced: Long,
    override val expiryDays: Int?,
    override val accountId: Long
) : MailListRepresentation(type, expiryDays, accountId)
