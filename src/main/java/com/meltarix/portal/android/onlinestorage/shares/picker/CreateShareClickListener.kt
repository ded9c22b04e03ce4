/*
 * On click, raises the view model's blocking-dialog flag, then creates a share for the view
 * model's resource on the IO scheduler and delivers the result on the main thread to
 * onShareCreated or onShareCreationFailed.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import android.view.View
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CreateShareClickListener(val fragment: SharingPickerDialogFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        val viewModel = fragment.viewModel
        viewModel.canShowBlockingDialogLiveData.postValue(true)
        val sharesRepository = viewModel.sharesRepository
        val resource = viewModel.resource
        // The subscription is held in the view model's disposables, and doFinally lowers the flag
        // after success, error or disposal.
        viewModel.disposables.add(
            Single.fromCallable { sharesRepository.createShare(resource) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { viewModel.canShowBlockingDialogLiveData.postValue(false) }
                .subscribe(
                    { share -> viewModel.onShareCreated(share) },
                    { error -> viewModel.onShareCreationFailed(error) }
                )
        )
    }
}
