/*
 * On click, launches the fragment's requestExternalStorageReadPermission with
 * AndroidPermissions.readPermissions, so each click starts a new request.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import android.view.View

import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions

class ExternalShareFragmentReadPermissionClickListener(private val fragment: ExternalShareFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.requestExternalStorageReadPermission.launch(AndroidPermissions.readPermissions)
    }
}
