/*
 * Lists the user_id column of a cursor, one row per user id, in the platform's one-line list item.
 * CursorAdapter positions the cursor before each bindView call, and flags 0 register no content
 * observer.
 */
package com.meltarix.android.pgp.adapter

import android.content.Context
import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CursorAdapter
import android.widget.TextView

/**
 * The user ids of a key ring.
 */
class UserIdsAdapter(context: Context, cursor: Cursor?) : CursorAdapter(context, cursor, 0) {

    override fun newView(context: Context, cursor: Cursor, parent: ViewGroup): View =
        LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false)

    override fun bindView(view: View, context: Context, cursor: Cursor) {
        view.findViewById<TextView>(android.R.id.text1).text = cursor.getString(cursor.getColumnIndexOrThrow("user_id"))
    }
}
