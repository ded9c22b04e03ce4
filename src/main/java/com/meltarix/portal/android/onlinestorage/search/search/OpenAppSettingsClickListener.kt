/*
 * Opens the app's system settings on click, taking the context from the clicked view rather than
 * holding a fragment.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import android.view.View
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions

class OpenAppSettingsClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        val context = view.context
        AndroidPermissions.openAppSettings(context)
    }
}
