/*
 * Turns one cursor row, read by fixed column positions 0 to 7, into a nine-value array in the same
 * order with one flag appended at the end. A null label or display name becomes an empty string.
 */
package com.meltarix.portal.android.mail.compose.helper

import android.database.Cursor

import com.meltarix.portal.android.chips.QueryExtender
import com.meltarix.portal.android.mail.emig.DomainRepo

class RecipientQueryExtender(
    private val domainRepo: DomainRepo,
) : QueryExtender() {
    override fun processCursorRow(cursor: Cursor): Array<Any?> {
        val id = cursor.getString(0)
        val address = cursor.getString(1)
        val type = cursor.getInt(2)
        val label = if (cursor.isNull(3)) {
            null
        } else {
            cursor.getString(3)
        } ?: ""
        val photoId = cursor.getLong(4)
        val personId: Long = cursor.getLong(5)
        val displayName: String = if (cursor.isNull(6)) {
            null
        } else {
            cursor.getString(6)
        } ?: ""
        val groupId: Int = cursor.getInt(7)

        // The flag is 1 for every row whose address contains '@' while the repository's
        // hasDifferentDomainThanSender is true, and 0 otherwise. The address's own domain is not
        // examined.
        val alreadyExisting = domainRepo.hasDifferentDomainThanSender && address.contains("@")

        return arrayOf(
            id,
            address,
            type,
            label,
            photoId,
            personId,
            displayName,
            groupId,
            if (alreadyExisting) {
                1
            } else {
                0
            },
        )
    }
}
