package com.meltarix.portal.android.onlinestorage.search

import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity

/**
 * Puts an expanded search field into the activity's action bar, as the search screens show it.
 */
object ActionbarSearchViewSetup {

    /**
     * Query changes and submits go to listener. Returns the field's text view, on which the caller
     * can change the hint later.
     */
    fun setupSearchView(activity: FragmentActivity, listener: SearchView.OnQueryTextListener, hint: String): EditText {
        val searchView = SearchView(activity).apply {
            setIconifiedByDefault(false)
            queryHint = hint
            setOnQueryTextListener(listener)
        }
        (activity as AppCompatActivity).supportActionBar?.apply {
            setDisplayShowCustomEnabled(true)
            customView = searchView
        }
        return searchView.findViewById(androidx.appcompat.R.id.search_src_text)
    }
}
