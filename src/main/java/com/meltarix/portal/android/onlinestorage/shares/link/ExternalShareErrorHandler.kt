/*
 * Maps a failed share-details load to screen state on the view model. Writable actions are hidden
 * first, and then the exception type picks the ShareContentState. For unexpected errors it also
 * sets the error value and submits a handled crash report. Missing-PIN and expired-share errors
 * also start a background update of the stored connected share on io. Not-found errors start the
 * connected-share check, whose outcome is posted later.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ExternalShareErrorHandler(
    private val model: ExternalShareViewModel
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        model.apply {
            val writableActionsVisibility = this.writableActionsVisibility
            val error = this.error
            val shareContentState = this.shareContentState
            writableActionsVisibility.postValue(false)
            when (throwable) {
                is ExternalShareNetworkRequest.PinMissingException -> {
                    shareContentState.value = ShareContentState.REQUIRE_PIN
                    // The same disposable field guards both the missing-PIN update and the
                    // expired-share update. Whichever starts first blocks the other, and blocks
                    // any repeat, for as long as the field stays set.
                    if (updateConnectedShareOnErrorDisposable == null) {
                        updateConnectedShareOnErrorDisposable =
                            Single.fromCallable(UpdateConnectedShareOnError4Callable(this))
                                .subscribeOn(Schedulers.io())
                                .subscribe(LogHasPinTrueFunction()::invoke, LogHasPinErrorFunction()::invoke)
                    }
                }
                is ExternalShareNetworkRequest.WrongPinException -> shareContentState.value = ShareContentState.WRONG_PIN
                is ExternalShareNetworkRequest.ExpiredShareException -> handleExpiredShareError()
                is ExternalShareNetworkRequest.NotFoundException -> handleNotFoundError()
                is SmartDriveException ->
                    if (throwable.type.isNetworkException()) {
                        // Only network-type SmartDrive errors land here, and they are not reported
                        // as crashes. Other SmartDrive types are treated like any unknown
                        // exception.
                        shareContentState.value = ShareContentState.ERROR.CONNECTION_PROBLEM
                        error.value = throwable
                    } else {
                        shareContentState.value = ShareContentState.ERROR.UNKNOWN
                        error.value = throwable
                        CrashInfo.submitHandledCrash("Unknown exception when getSharedDetails", throwable)
                    }
                else -> {
                    shareContentState.value = ShareContentState.ERROR.UNKNOWN
                    error.value = throwable
                    CrashInfo.submitHandledCrash("Unknown exception when getSharedDetails", throwable)
                }
            }
        }
    }

    private fun handleExpiredShareError() = model.apply {
        shareContentState.value = ShareContentState.ERROR.EXPIRED_SHARE
        if (updateConnectedShareOnErrorDisposable == null) {
            updateConnectedShareOnErrorDisposable = Single.fromCallable(UpdateConnectedShareOnError8Callable(this))
                .subscribeOn(Schedulers.io())
                .subscribe(LogExpirationUpdatedFunction()::invoke, LogExpirationErrorFunction()::invoke)
        }
    }

    private fun handleNotFoundError() = model.apply {
        // Unlike the updates above, this has no guard, so each not-found error starts a new check.
        // Its result arrives later through postValue from the io thread.
        Completable.fromCallable(CheckConnectedShareCallable(this))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({}, CheckConnectedShareErrorHandler(this)::invoke)
    }
}
