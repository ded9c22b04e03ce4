/*
 * Opens the system app-details settings screen for this app, using a "package:" URI built from the
 * fragment context's package name. The camera permission snackbar uses it as its action.
 */
package com.meltarix.portal.ui.preferences

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View

import androidx.fragment.app.Fragment

class AppSettingsClickListener(val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.setData(Uri.parse("package:" + fragment.requireContext().packageName))
        fragment.startActivity(intent)
    }
}
