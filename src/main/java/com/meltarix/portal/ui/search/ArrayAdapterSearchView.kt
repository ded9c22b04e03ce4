/*
 * Subclass of SearchView that finds its inner text field, magnifier icon, close button and bar
 * once during construction. It exposes them as read-only properties so callers can restyle or
 * drive those parts directly. setText writes straight into the found text field.
 */
package com.meltarix.portal.ui.search

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.SearchView

import com.meltarix.portal.looks.R

class ArrayAdapterSearchView : SearchView {
    private lateinit var mSearchAutoComplete: AppCompatAutoCompleteTextView
    private lateinit var mSearchMagIcon: ImageView
    private lateinit var mSearchCloseButton: ImageView
    private lateinit var mSearchBar: LinearLayout

    val searchAutoComplete: AppCompatAutoCompleteTextView
        get() = mSearchAutoComplete

    val searchMagIcon: ImageView
        get() = mSearchMagIcon

    val searchCloseButton: ImageView
        get() = mSearchCloseButton

    val searchBar: LinearLayout
        get() = mSearchBar

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize()
    }

    /**
     * Both constructors call this after super has built the view hierarchy, so the lookups find
     * SearchView's own children. The text field id comes from this app's looks R, and the other
     * three ids come from appcompat's R.
     */
    fun initialize() {
        mSearchAutoComplete = findViewById(R.id.search_src_text)
        mSearchMagIcon = findViewById(androidx.appcompat.R.id.search_mag_icon)
        mSearchCloseButton = findViewById(androidx.appcompat.R.id.search_close_btn)
        mSearchBar = findViewById(androidx.appcompat.R.id.search_bar)
    }

    fun setText(text: String?) {
        mSearchAutoComplete.setText(text)
    }
}
