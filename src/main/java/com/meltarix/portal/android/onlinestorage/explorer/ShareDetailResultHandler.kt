/*
 * Turns a share-detail Result into a newly published state built from the state captured at
 * construction. On success it rebuilds that state from the returned share detail, and on error it
 * builds a share-error state.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ShareDetail
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailState
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailViewModel
import timber.log.Timber

internal class ShareDetailResultHandler(
    private val model: ShareDetailViewModel,
    private val state: ShareDetailState,
) : (Result<*>) -> Unit {
    override fun invoke(it: Result<*>) {
        when (it) {
            is Result.Success<*> -> {
                // Builds on the captured state, not the view model's current one, so any state
                // published in the meantime is replaced.
                model.publishState(
                    model.createShareDetailStateBasedOnNewShareDetail(
                        state,
                        it.data as ShareDetail?,
                    ),
                )
            }
            is Result.Error<*> -> {
                // The same exception goes into the error state and is logged as a warning.
                val exception = it.error as Exception?
                model.publishState(ShareDetailViewModel.createShareErrorState(state, exception))
                Timber.w(exception)
            }
        }
    }
}
