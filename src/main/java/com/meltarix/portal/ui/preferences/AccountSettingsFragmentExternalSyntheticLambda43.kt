/*
 * On click, requests the PERMISSIONS_CONTACT set with the request code given at construction, so
 * the permission result can be matched to this request.
 */
package com.meltarix.portal.ui.preferences

import android.view.View

class AccountSettingsFragmentExternalSyntheticLambda43(
    private val fragment: AccountSettingsFragment,
    private val requestCode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val permissions = AccountSettingsFragment.PERMISSIONS_CONTACT
        fragment.requestPermissions(permissions, requestCode)
    }
}
