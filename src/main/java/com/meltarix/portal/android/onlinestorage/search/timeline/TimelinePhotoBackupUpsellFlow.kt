package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.inapppurchase.entrypoint.EntryPoint
import com.meltarix.portal.android.onlinestorage.module.R
import kotlinx.coroutines.flow.firstOrNull

/**
 * Launches the in-app purchase upsell flow for the photo-backup quota-exceeded entry point
 * ([EntryPoint.CLOUD_TIMELINE_BACKUP_QUOTA_EXCEEDED]).
 * If the upsell is not available, an error Snackbar is shown instead.
 */
class TimelinePhotoBackupUpsellFlow(
    private val fragment: TimelineFragment,
) {
    suspend fun run() {
        // The same entry point is used for both the availability check and the launch, so the two
        // always agree.
        val entryPoint = EntryPoint.CLOUD_TIMELINE_BACKUP_QUOTA_EXCEEDED
        // An empty flow or a null first value counts as unavailable, so the error snackbar is
        // shown.
        val upsellAvailable = fragment.cloudUpsellManager.isUpsellAvailable(
            entryPoint,
            fragment.onlineStorageAccountManager.selectedAccount?.hostAccount?.uuid,
        ).firstOrNull() == true

        if (!upsellAvailable) {
            fragment.showSnackbar(
                message = fragment.getString(R.string.iap_facades_request_error_message),
            )
        } else {
            // Without a context nothing is launched, and returning here also leaves
            // showBackupDialog unchanged.
            val context = fragment.context ?: return
            fragment.cloudUpsellManager.launchUpsell(
                context,
                entryPoint,
                fragment.iapLauncher,
                fragment.anaDispatcher,
            )
        }
        // Hide the dialog once the upsell or the error message has been shown.
        fragment.showBackupDialog.value = false
    }
}
