package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import com.meltarix.portal.android.onlinestorage.moments.create.SnackbarMessage
import com.meltarix.portal.android.onlinestorage.shares.settings.ShareLinkAction
import com.meltarix.portal.android.onlinestorage.shares.settings.data.ExpirationPeriod
import com.meltarix.portal.android.onlinestorage.shares.settings.data.ExpirationPeriodState
import com.meltarix.portal.android.onlinestorage.shares.settings.data.PasswordState
import com.meltarix.portal.android.onlinestorage.shares.settings.data.Permission
import com.meltarix.portal.android.onlinestorage.shares.settings.data.PermissionState
import com.meltarix.portal.android.onlinestorage.shares.settings.data.ShareExpirationPeriodManager
import kotlinx.collections.immutable.persistentListOf

internal class ShareAccessSettingsScreen {

    /**
     * Inputs from the access-settings UI, handled elsewhere.
     */
    internal sealed interface AccessSettingsUiAction {
        data object CloseSettings : AccessSettingsUiAction
        data class UpdatePermissions(val selection: Permission) : AccessSettingsUiAction
        data class UpdatePassword(val newPassword: String) : AccessSettingsUiAction
        data object ShowPasswordInputDialog : AccessSettingsUiAction
        data object DismissPasswordInputDialog : AccessSettingsUiAction
        data object RemovePassword : AccessSettingsUiAction
        data object StopSharing : AccessSettingsUiAction
        data class UpdateExpirationPeriod(val selection: ExpirationPeriod) : AccessSettingsUiAction
    }

    /**
     * One-off outcomes for the screen to consume, kept apart from the persistent
     * AccessSettingsState.
     */
    sealed interface AccessSettingsEvent {
        data object Close : AccessSettingsEvent
        data object StopSharing : AccessSettingsEvent
        data class ShowSnackbar(val message: SnackbarMessage.Custom) : AccessSettingsEvent
        /**
         * shareLinkAction may be null when the save leaves no link action to pass on.
         */
        data class AccessSettingsSavedSuccessfully(val shareLinkAction: ShareLinkAction?) : AccessSettingsEvent
    }

    internal data class AccessSettingsState(
        val permissionState: PermissionState,
        val passwordState: PasswordState,
        val expirationPeriodState: ExpirationPeriodState,
        val showStopSharingOption: Boolean,
    ) {
        companion object {
            /**
             * Starting state: Viewer is the only permission offered, there is no password, and the
             * stop-sharing option is hidden.
             */
            val Initial: AccessSettingsState = AccessSettingsState(
                permissionState = PermissionState(
                    selectedPermission = Permission.Viewer,
                    availablePermissions = persistentListOf(
                        Permission.Viewer,
                    ),
                ),
                passwordState = PasswordState(
                    isPasswordProtected = false,
                    isEditMode = false,
                    isProcessing = false,
                    errorState = null,
                ),
                expirationPeriodState = ExpirationPeriodState(
                    expiryInfoForAccessSettings = ShareExpirationPeriodManager.getExpiryInfoForAccessSettings(
                        ExpirationPeriod.Week,
                    ),
                    expirationPeriod = ExpirationPeriod.Week,
                    expirationPeriodOptions = ShareExpirationPeriodManager.getExpirationPeriodOptions(0),
                ),
                showStopSharingOption = false,
            )
        }
    }
}
