/*
 * Reads a picked contact's e-mail addresses in two queries: first the contact's _ID from the
 * picked uri, then the e-mail rows with that CONTACT_ID. The work is wrapped in
 * Single.fromCallable, so nothing is queried until subscription, and it runs on whichever
 * scheduler the subscriber chooses.
 */
package com.meltarix.portal.android.mail.compose.draft

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import com.meltarix.portal.model.Address
import io.reactivex.Single

class ContactLoader(context: Context) {

    val contentResolver: ContentResolver = context.contentResolver

    /**
     * The e-mail addresses of the picked contact, each with the contact's display name; empty when
     * the contact has none or can no longer be read.
     */
    fun getEmailsFromContactUri(contactUri: Uri): Single<List<Address>> = Single.fromCallable {
        // A null cursor or an empty first query returns early, before the e-mail query runs.
        val contactId = contentResolver.query(contactUri, arrayOf(ContactsContract.Contacts._ID), null, null, null)
            ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
            ?: return@fromCallable emptyList<Address>()
        contentResolver.query(
            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
            arrayOf(ContactsContract.CommonDataKinds.Email.ADDRESS, ContactsContract.CommonDataKinds.Email.DISPLAY_NAME),
            "${ContactsContract.CommonDataKinds.Email.CONTACT_ID} = ?",
            arrayOf(contactId),
            null,
        )?.use { cursor ->
            val addresses = ArrayList<Address>()
            while (cursor.moveToNext()) {
                // Column 0 is the address and column 1 the display name, following the order of
                // the projection above.
                addresses.add(Address(cursor.getString(0), cursor.getString(1)))
            }
            addresses
        } ?: emptyList()
    }
}
