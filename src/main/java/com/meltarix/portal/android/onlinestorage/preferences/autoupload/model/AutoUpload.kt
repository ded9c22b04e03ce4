/*
 * Defines the model of the auto upload settings screen: the State the fragment renders, the
 * Actions it sends to the view model and the Events the view model sends back to be handled once
 * each.
 */
package com.meltarix.portal.android.onlinestorage.preferences.autoupload.model

import com.meltarix.portal.android.lib.digitalstorage.DigitalStorage
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.shares.account.AccountPickerFragment

/**
 * The auto upload settings screen: what it shows (State), what the user does (Action) and what
 * the view model asks the screen to do once (Event).
 */
object AutoUpload {

    /**
     * The defaults describe the screen before loading: loading is true, every switch is off and
     * both folder counts are 0. The storage summary needs both remainingStorage and totalStorage
     * to be non-null.
     */
    data class State(
        val loading: Boolean = true,
        val autoUploadEnabled: Boolean = false,
        val autoUploadSwitchEnabled: Boolean = false,
        val feedbackPromptVisible: Boolean = false,
        val cellularPhotoEnabled: Boolean = false,
        val cellularVideoEnabled: Boolean = false,
        val chargingOnlyEnabled: Boolean = false,
        val roamingUploadEnabled: Boolean = false,
        val loginName: String? = null,
        val remainingStorage: DigitalStorage? = null,
        val totalStorage: DigitalStorage? = null,
        val totalFolders: Int = 0,
        val backupEnabledFolders: Int = 0,
    ) {
        companion object {
            /** The state before anything is loaded. */
            val loading = State()
        }
    }

    /**
     * Most actions carry nothing and are singletons; the data classes carry the new switch value,
     * the chosen account or the advertising values.
     */
    sealed interface Action {
        object Initialize : Action
        object InvalidateUi : Action
        object OnActivityResult : Action
        object ToggleAutoUpload : Action
        object ProcessLaunchFromNotification : Action
        object PermissionDenied : Action
        object PermissionGranted : Action
        object TrackImpression : Action
        object SelectAccount : Action
        object OpenTimeline : Action
        object OpenBackupFolder : Action
        object OnAccountSelectionCanceled : Action
        object OpenFeedbackForm : Action
        data class SetAdvertisingId(val id: String) : Action
        data class SetAdvertisingCampaign(val campaign: String) : Action
        data class OnUploadSwitch(val checked: Boolean) : Action
        data class OnAccountSelected(val accountId: AccountId) : Action
        data class OnCellularPhotoSwitch(val checked: Boolean) : Action
        data class OnCellularVideoSwitch(val checked: Boolean) : Action
        data class OnChargingOnlySwitch(val checked: Boolean) : Action
        data class OnRoamingUploadSwitch(val checked: Boolean) : Action
    }

    sealed interface Event {
        object OpenFeedbackForm : Event
        object OpenTimeline : Event
        object OpenBackupFolder : Event
        object OpenSelectFolder : Event
        object RequestPermission : Event
        /**
         * The only event with data: the accounts the picker lists.
         */
        data class OpenSelectAccount(val accounts: List<AccountPickerFragment.AccountItemModel>) : Event
    }
}
