/*
 * Shows a short styled toast when a launched activity returns RESULT_OK, telling how many items
 * are uploading in the background; any other result code shows nothing.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import android.app.Activity
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.utils.ui.StyledToast

internal class PickResultHandler(private val fragment: ExplorerFragment) : ActivityResultCallback<ActivityResult?> {
    override fun onActivityResult(result: ActivityResult?) {
        if (result!!.resultCode == Activity.RESULT_OK) {
            StyledToast.make(
                fragment.requireActivity(),
                fragment.resources.getQuantityString(
                    R.plurals.cloud_dialog_insert_toast_background_upload,
                    fragment.viewModel.addItemsRequestLiveData.value.orEmpty().size,
                ),
                Toast.LENGTH_SHORT,
            ).show()
        }
    }
}
