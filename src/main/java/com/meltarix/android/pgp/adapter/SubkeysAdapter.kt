/*
 * Shows each row of a subkey cursor in the platform's two-line list item. CursorAdapter moves the
 * cursor to the row before each bindView call, and flags 0 register no content observer.
 */
package com.meltarix.android.pgp.adapter

import android.content.Context
import android.database.Cursor
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CursorAdapter
import android.widget.TextView

import com.meltarix.android.pgp.R

import java.util.Date
import java.util.Locale

/**
 * The keys of a key ring: key id, algorithm strength and expiry.
 */
class SubkeysAdapter(context: Context, cursor: Cursor?) : CursorAdapter(context, cursor, 0) {

    override fun newView(context: Context, cursor: Cursor, parent: ViewGroup): View =
        LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false)

    override fun bindView(view: View, context: Context, cursor: Cursor) {
        val keyId = cursor.getLong(cursor.getColumnIndexOrThrow("key_id"))
        val keySize = cursor.getInt(cursor.getColumnIndexOrThrow("key_size"))
        // The key id is printed as 16 upper-case hex digits, zero-padded: a key_id of 255 with a
        // key_size of 4096 shows as 0x00000000000000FF · 4096 bit. Locale.US keeps the digits
        // ASCII.
        view.findViewById<TextView>(android.R.id.text1).text =
            String.format(Locale.US, "0x%016X · %d bit", keyId, keySize)
        val expiry = cursor.getLong(cursor.getColumnIndexOrThrow("expiry"))
        // Revocation wins over expiry. An expiry of 0 means the key does not expire; any other
        // value is read by Date as epoch milliseconds and shown in the user's date format.
        view.findViewById<TextView>(android.R.id.text2).text = when {
            cursor.getInt(cursor.getColumnIndexOrThrow("revoked")) != 0 -> context.getString(R.string.pgp_key_revoked)
            expiry == 0L -> context.getString(R.string.pgp_key_never_expires)
            else -> context.getString(R.string.pgp_key_expires, DateFormat.getDateFormat(context).format(Date(expiry)))
        }
    }
}
