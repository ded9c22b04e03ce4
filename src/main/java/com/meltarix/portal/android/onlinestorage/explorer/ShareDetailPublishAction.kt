/*
 * An RxJava Action that marks a share-detail load as finished. It copies the view model's current
 * state, swaps in the received share detail, sets the indicator to DONE and then publishes the
 * result.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ShareDetail
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailState
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailViewModel
import io.reactivex.functions.Action

internal class ShareDetailPublishAction(private val model: ShareDetailViewModel, private val detail: ShareDetail) :
    Action {
    override fun run() {
        // state!! throws if no state has been published yet. Every other field carries over
        // unchanged, in the constructor's positional order.
        val oldState = model.state!!
        val newState = ShareDetailState(
            oldState.resource,
            detail,
            oldState.shareUrl,
            ShareDetailActivity.IndicatorState.DONE,
            oldState.generalError,
            oldState.createShareError,
            oldState.permissionPinValidity,
            oldState.finishOnSuccess,
            oldState.pinDialogState,
            oldState.isSpinnerWritable,
            oldState.stopShareConfirmationDialogEvent,
        )
        model.publishState(newState)
    }
}
