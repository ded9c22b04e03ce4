/*
 * Turns each error emitted by the sharing picker view model into a styled toast on the fragment's
 * activity, choosing between the share-failure text and the no-connection text.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import android.widget.Toast
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.utils.ui.StyledToast

class ErrorObserver(val fragment: SharingPickerDialogFragment) : (SharingPickerViewModel.ErrorType) -> Unit {

    /**
     * The when is a statement with an else branch, so any enum value added later falls into the
     * no-connection branch without a compile error.
     */
    override fun invoke(type: SharingPickerViewModel.ErrorType) {
        // Every error type except LINK_CREATION_FAILED is reported as a missing internet connection.
        // Both cases use a long toast.
        when (type) {
            SharingPickerViewModel.ErrorType.LINK_CREATION_FAILED -> StyledToast.make(
                fragment.requireActivity(),
                fragment.getString(R.string.cloud_quick_share_failed),
                Toast.LENGTH_LONG
            ).show()
            else -> StyledToast.make(
                fragment.requireActivity(),
                fragment.getString(R.string.cloud_no_internet_connection),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
