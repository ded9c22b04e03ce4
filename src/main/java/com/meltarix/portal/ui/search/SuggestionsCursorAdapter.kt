/*
 * Shows search history suggestions from a Cursor: newView inflates the suggestion row, and
 * bindView fills it with the cursor's queryString value and a history icon.
 */
package com.meltarix.portal.ui.search

import android.content.Context
import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cursoradapter.widget.CursorAdapter
import com.mail.mobile.android.mail.R

/**
 * Flags of 0 mean no content observer is registered, so the cursor is not requeried automatically
 * when its data changes.
 */
class SuggestionsCursorAdapter(context: Context, cursor: Cursor) : CursorAdapter(context, cursor, 0) {

    override fun bindView(view: View, context: Context, cursor: Cursor) {
        val suggestionTextView = view.findViewById(R.id.text_suggestion) as TextView
        val iconImageView = view.findViewById(R.id.image_icon) as ImageView

        // getColumnIndexOrThrow throws if the cursor has no queryString column.
        val queryString = cursor.getString(cursor.getColumnIndexOrThrow("queryString"))
        iconImageView.setImageResource(R.drawable.ic_history)
        suggestionTextView.text = queryString
    }

    override fun newView(context: Context, cursor: Cursor, parent: ViewGroup): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.row_suggestion_item, parent, false)
    }
}
