/*
 * On click, calls AndroidPermissions.openAppSettings with the clicked view's context; the listener
 * keeps no state.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import android.view.View

import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions

class ExternalShareFragmentSettingsClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        AndroidPermissions.openAppSettings(view.context)
    }
}
