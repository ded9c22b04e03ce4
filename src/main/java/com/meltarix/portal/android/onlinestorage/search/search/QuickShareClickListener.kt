/*
 * Calls the fragment's quickShare on click; the view parameter may be null and is not read.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import android.view.View

class QuickShareClickListener(private val fragment: SearchFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.quickShare()
    }
}
