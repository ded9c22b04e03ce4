/*
 * Requests the platform write permission through the fragment, using the request code given at
 * construction so that the matching result can be told apart.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions

internal class RequestWritePermissionAction(private val fragment: ExplorerFragment, private val requestCode: Int) :
    () -> Unit {
    override fun invoke() {
        fragment.requestPermissions(requestCode, AndroidPermissions.writePermission)
    }
}
