/*
 * Collects every e-mail row of one contact from the contacts provider and turns each row into an
 * Address with that row's display name. The contact id is the last path segment of the given uri,
 * and a uri with no segment queries id -1. Any exception while querying or reading is logged, and
 * the addresses gathered so far are returned. A failure therefore yields a partial or empty list
 * instead of an error.
 */
package com.meltarix.portal.android.mail.compose.draft

import android.annotation.SuppressLint
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds.Email

import com.meltarix.portal.model.Address

import java.util.concurrent.Callable

import timber.log.Timber

internal class ContactEmailsCallable(
    private val loader: ContactLoader,
    private val uri: Uri
) : Callable<List<Address>> {

    @SuppressLint("Range")
    override fun call(): List<Address> {
        val emails = mutableListOf<Address>()
        var cursor: Cursor? = null

        try {
            cursor = loader.contentResolver.query(
                Email.CONTENT_URI,
                null,
                Email.CONTACT_ID + "=?",
                arrayOf(uri.lastPathSegment ?: "-1"),
                null
            )
            if (cursor == null) {
                return emails
            }

            cursor.use {
                while (cursor.moveToNext()) {
                    val emailAddress =
                        getNullableStringFromCursor(cursor, Email.DATA)
                    // The name is read only when an address is present, so a row with a null
                    // address gives Address(null, null).
                    val name: String? = emailAddress?.run {
                        getNullableStringFromCursor(
                            cursor,
                            Email.DISPLAY_NAME_PRIMARY
                        )
                    }
                    emails.add(Address(emailAddress, name))
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to get emails for the uri %s", uri)
        }

        return emails
    }

    private fun getNullableStringFromCursor(cursor: Cursor, column: String): String? {
        // Values are looked up by column name on each row, since the query requests all columns
        // with a null projection.
        val columnIndex = cursor.getColumnIndex(column)
        return if (cursor.isNull(columnIndex)) {
            null
        } else {
            cursor.getString(columnIndex)
        }
    }
}
