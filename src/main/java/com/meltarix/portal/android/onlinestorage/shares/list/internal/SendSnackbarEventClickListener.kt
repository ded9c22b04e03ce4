/*
 * Wraps a no-argument callback as a View click listener, and ignores which view was clicked.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal

import android.view.View

class SendSnackbarEventClickListener(private val function: () -> Unit) : View.OnClickListener {

    override fun onClick(view: View?) {
        function.invoke()
    }
}
