/*
 * Holds the two-state on/off value of the autoupload toggle. create yields Enabled only when
 * autoupload is on and the selected account is the autobackup account. These are the same checks
 * AutoUploadUiState makes before its DISABLED and ENABLED_FOR_ANOTHER_ACCOUNT states.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup

import androidx.compose.runtime.internal.StabilityInferred

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager

sealed interface ToggleState {

    @StabilityInferred(parameters = 1)
    data object Enabled : ToggleState

    @StabilityInferred(parameters = 1)
    data object Disabled : ToggleState

    companion object {
        fun create(autoUploadManager: AutoUploadManager, accountManager: OnlineStorageAccountManager): ToggleState {
            return if (
                autoUploadManager.isAutoUploadEnabled() &&
                accountManager.selectedAccountId == accountManager.autobackupAccountId
            ) {
                Enabled
            } else {
                Disabled
            }
        }
    }
}
