package com.meltarix.portal.android.onlinestorage.explorer

import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions

class ExplorerFragmentLambda8(
    @JvmField val fragment: ExplorerFragment,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        value as Boolean
        val WRITE_PERMISSION = AndroidPermissions.writePermission

        // 114 is the request code for the write permission
        if (fragment.shouldShowRequestPermissionRationale(WRITE_PERMISSION)) {
            // With a rationale due, the request waits for the snackbar action. Otherwise it is
            // made at once. Both paths use code 114.
            fragment.showSnackbar(
                fragment.getString(R.string.cloud_download_manager_write_permission),
                fragment.getString(R.string.cloud_alert_okay),
                action = ExplorerFragmentLambda15(fragment, 114),
            )
        } else {
            fragment.requestPermissions(arrayOf(WRITE_PERMISSION), 114)
        }
        return Unit
    }
}
