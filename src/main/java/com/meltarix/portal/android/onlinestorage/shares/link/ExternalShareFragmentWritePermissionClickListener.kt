/*
 * On click, launches the fragment's requestExternalStorageWritePermission with
 * AndroidPermissions.writePermission, so each click starts a new request.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import android.view.View

import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions

class ExternalShareFragmentWritePermissionClickListener(private val fragment: ExternalShareFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.requestExternalStorageWritePermission.launch(AndroidPermissions.writePermission)
    }
}
