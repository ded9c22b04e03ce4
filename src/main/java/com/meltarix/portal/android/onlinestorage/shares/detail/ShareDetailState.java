/*
 * Holds one immutable snapshot of what the share detail screen shows: the resource and its share
 * detail, the share URL, the indicator state, the error and pin values, whether the spinner is
 * writable, and the stop-share confirmation dialog event. Each field is public and final and is
 * set only in the constructor. A different state therefore means building a new instance.
 */
package com.meltarix.portal.android.onlinestorage.shares.detail;

import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ShareDetail;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType;
import com.meltarix.portal.android.onlinestorage.utils.Unique;

public final class ShareDetailState {

    public final Resource resource;
    public final ShareDetail shareDetail;
    public final String shareUrl;
    public final ShareDetailActivity.IndicatorState stateIndicator;
    public final Unique<ErrorType> generalError;
    public final Unique<ErrorType> createShareError;
    public final Unique<SharePermissionPinValidity> permissionPinValidity;
    /**
     * Boxed Boolean, so it can be null; unboxing it without a check would throw.
     */
    public final Boolean finishOnSuccess;
    public final Unique<PinDialogState> pinDialogState;
    /**
     * Also a boxed Boolean that may be null, like finishOnSuccess.
     */
    public final Boolean isSpinnerWritable;
    public final ConfirmationDialogFragment.ConfirmationDialogEvent stopShareConfirmationDialogEvent;

    /**
     * Stores all eleven arguments as given, without checks, so any of them may be null; callers
     * must pass every value again even when only one changes.
     */
    public ShareDetailState(
            final Resource resource,
            final ShareDetail shareDetail,
            final String shareUrl,
            final ShareDetailActivity.IndicatorState stateIndicator,
            final Unique<ErrorType> generalError,
            final Unique<ErrorType> createShareError,
            final Unique<SharePermissionPinValidity> permissionPinValidity,
            final Boolean finishOnSuccess,
            final Unique<PinDialogState> pinDialogState,
            final Boolean isSpinnerWritable,
            final ConfirmationDialogFragment.ConfirmationDialogEvent stopShareConfirmationDialogEvent
    ) {
        this.resource = resource;
        this.shareDetail = shareDetail;
        this.shareUrl = shareUrl;
        this.stateIndicator = stateIndicator;
        this.generalError = generalError;
        this.createShareError = createShareError;
        this.permissionPinValidity = permissionPinValidity;
        this.finishOnSuccess = finishOnSuccess;
        this.pinDialogState = pinDialogState;
        this.isSpinnerWritable = isSpinnerWritable;
        this.stopShareConfirmationDialogEvent = stopShareConfirmationDialogEvent;
    }
}
