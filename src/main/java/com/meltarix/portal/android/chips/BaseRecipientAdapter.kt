/*
 * Filtering runs in two steps: performFiltering builds a fresh list for the typed text, and
 * publishResults swaps it into entries and notifies the list. Within one query, contact rows go
 * into the list first and the suggestion service's results after them, and both pass through
 * SuggestionsHelper.addOrReplaceEntry. getView and convertResultToString then render each entry as
 * a name with its address, or as the address alone.
 */
package com.meltarix.portal.android.chips

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.meltarix.portal.android.mail.compose.helper.SuggestionRetrieverImpl

/**
 * Suggests recipients for the text typed so far: the device's contacts with a matching e-mail
 * address, then the addresses and groups the suggestion service knows; an address found twice is
 * listed once.
 */
open class BaseRecipientAdapter(private val context: Context) : BaseAdapter(), Filterable {

    /**
     * When set, the row array it returns takes the place of the cursor for the address (index 1)
     * and the name (index 6). A null value at either index falls back to the cursor column.
     */
    var queryExtender: QueryExtender? = null

    var suggestionRetriever: SuggestionRetrieverImpl? = null

    /**
     * Replaced only in publishResults; getCount, getItem and getView read whatever list was
     * published last.
     */
    private var entries: List<RecipientEntry> = emptyList()

    override fun getCount(): Int = entries.size

    override fun getItem(position: Int): RecipientEntry = entries[position]

    /**
     * The id is the position, so it names a different entry after each new filter result.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused as it is; otherwise the platform's two-line layout is inflated.
        val view = convertView
            ?: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false)
        val entry = getItem(position)
        view.findViewById<TextView>(android.R.id.text1).text =
            entry.displayName?.takeIf { it.isNotEmpty() } ?: entry.destination
        view.findViewById<TextView>(android.R.id.text2).text = entry.destination
        return view
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // A null constraint or one of only spaces becomes an empty query, which yields an
            // empty result.
            val query = constraint?.toString()?.trim().orEmpty()
            val found = ArrayList<RecipientEntry>()
            if (query.isNotEmpty()) {
                contactEntries(query).forEach { SuggestionsHelper.addOrReplaceEntry(found, it) }
                suggestionRetriever?.retrieveSuggestions(query)?.forEach {
                    // Only a cepType of exactly "GROUP" marks a group; service results never carry
                    // a display name.
                    SuggestionsHelper.addOrReplaceEntry(found, RecipientEntry(null, it.cep, it.cepType == "GROUP"))
                }
            }
            return FilterResults().apply {
                values = found
                count = found.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // A missing result or a value that is not a list both become an empty list.
            entries = (results?.values as? List<RecipientEntry>).orEmpty()
            // An empty result invalidates the list instead of just reporting a change.
            if (entries.isEmpty()) notifyDataSetInvalidated() else notifyDataSetChanged()
        }

        // Anything other than an entry becomes an empty string.
        override fun convertResultToString(resultValue: Any?): CharSequence =
            (resultValue as? RecipientEntry)?.toString().orEmpty()
    }

    private fun contactEntries(query: String): List<RecipientEntry> {
        // Without contact permission only the service's suggestions can appear.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return emptyList()
        }
        // The query is encoded as one path segment of the e-mail filter URI.
        val uri = ContactsContract.CommonDataKinds.Email.CONTENT_FILTER_URI.buildUpon()
            .appendPath(Uri.encode(query)).build()
        // A null cursor is treated like no matching contacts.
        val cursor = context.contentResolver.query(uri, PROJECTION, null, null, null) ?: return emptyList()
        return cursor.use {
            buildList {
                while (it.moveToNext()) {
                    val row = queryExtender?.processCursorRow(it)
                    // A row without an address is skipped; its name is not read.
                    val address = (row?.get(1) ?: it.getString(1))?.toString() ?: continue
                    val name = (row?.get(6) ?: it.getString(6))?.toString()
                    add(RecipientEntry(name, address, false))
                }
            }
        }
    }

    /**
     * Positions 1 and 6 here must stay the address and the display name, because contactEntries
     * reads those indexes.
     */
    private companion object {
        /**
         * The columns in the order QueryExtender reads them; the last is the contact's own id,
         * standing in for a group id, which an e-mail row lacks.
         */
        val PROJECTION = arrayOf(
            ContactsContract.CommonDataKinds.Email._ID,
            ContactsContract.CommonDataKinds.Email.ADDRESS,
            ContactsContract.CommonDataKinds.Email.TYPE,
            ContactsContract.CommonDataKinds.Email.LABEL,
            ContactsContract.Contacts.PHOTO_ID,
            ContactsContract.CommonDataKinds.Email.CONTACT_ID,
            ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Email.CONTACT_ID,
        )
    }
}
