/*
 * Handles a tap on the folder-limit upsell. With no account, or when upsell is not possible for
 * it, only the cannot-create-folder error is sent. Otherwise the tap is tracked and an in-app
 * purchase launch request is built and published.
 */
package com.meltarix.portal.ui.foldermanagement.viewmodel

import com.meltarix.portal.android.inapppurchase.api.model.IapLaunchFailure
import com.meltarix.portal.featuretoggle.features.AccountValue
import com.meltarix.portal.mail.R
import com.meltarix.portal.ui.foldermanagement.viewmodel.FolderManagementViewModel.ErrorMessage
import timber.log.Timber

// Opens the in-app purchase for the folder limit if upsell is possible, otherwise reports that no folder can be created
internal suspend fun FolderManagementViewModel.runOnUpsellClicked() {
    val account = account ?: return _errorMessageEvents.send(ErrorMessage(R.string.cannot_create_folder))
    if (!upsellFeature.isUpsellPossible(AccountValue.AccountObject(account))) {
        _errorMessageEvents.send(ErrorMessage(R.string.cannot_create_folder))
        return
    }
    account.brand
    // Every registered tracker records the tap before the purchase data is created.
    tracker.trackers.forEach { it.trackTapFolderLimitReached(accountId) }
    // On failure, a missing user id is reported to the user, and any other failure is only logged.
    iapEntryPointDataCreator.createEntryPointData(
        account,
        "premium_quotaExceeded_folders",
        R.string.mc_mail_foldermanagement_folderlimit
    ).onSuccess { iapLaunchRequest ->
        _openInAppPurchaseEvent.value = iapLaunchRequest
    }.onFailure { error ->
        when (error) {
            is IapLaunchFailure.ObfuscatedUuidNotAvailable -> _errorMessageEvents.send(ErrorMessage(R.string.iap_error_user_id_empty))
            else -> Timber.w(error.message)
        }
    }
}
