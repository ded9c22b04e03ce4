/*
 * Forwards every click to the fragment's details handler, whatever view was tapped.
 */
package com.meltarix.portal.mailview.ui

import android.view.View

class AlternateDetailsClickListener(private val fragment: MailViewFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.handleDetailsClick()
    }
}
