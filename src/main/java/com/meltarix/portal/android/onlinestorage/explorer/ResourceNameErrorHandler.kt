/*
 * Maps a resource-name validation error to a snackbar message: empty, invalid and too-long names
 * each get their own string.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameError
import com.meltarix.portal.android.onlinestorage.module.R
import timber.log.Timber

internal class ResourceNameErrorHandler(private val fragment: ExplorerFragment) : (ResourceNameError?) -> Unit {
    override fun invoke(resourceNameError: ResourceNameError?) {
        when (resourceNameError) {
            ResourceNameError.NAME_IS_EMPTY -> {
                fragment.showSnackbar(fragment.getString(R.string.cloud_error_empty_name_not_allowed))
            }
            ResourceNameError.NAME_NOT_VALID -> {
                fragment.showSnackbar(fragment.getString(R.string.cloud_name_not_valid))
            }
            ResourceNameError.NAME_TOO_LONG -> {
                fragment.showSnackbar(fragment.getString(R.string.cloud_name_too_long))
            }
            else -> {
                Timber.e("Unknown error type: %s", resourceNameError)
            }
        }
    }
}
