/*
 * Each click sets the view model's resource as the value of its open-share-details live data.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import android.view.View

class ShareDetailsClickListener(val fragment: SharingPickerDialogFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        val viewModel = fragment.viewModel
        viewModel.openShareDetailsLiveData.value = viewModel.resource
    }
}
