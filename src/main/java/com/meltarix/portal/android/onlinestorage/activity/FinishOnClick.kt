/*
 * Click listener that finishes the account info activity, whichever view was clicked.
 */
package com.meltarix.portal.android.onlinestorage.activity

import android.view.View

internal class FinishOnClick(
    private val activity: AccountInfoActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
