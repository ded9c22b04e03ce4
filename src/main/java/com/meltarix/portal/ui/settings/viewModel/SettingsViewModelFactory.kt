package com.meltarix.portal.ui.settings.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterRepository
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.cleaning.AccountRemover
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo
import com.meltarix.portal.helper.update.InAppUpdateHelper
import com.meltarix.portal.trackingcrashes.CrashManager

/**
 * Builds the [SettingsViewModel]; the arguments follow its constructor.
 */
class SettingsViewModelFactory(
    private val preferences: Preferences,
    private val mailQuotaRepo: MailQuotaRepo,
    private val inAppUpdateHelper: InAppUpdateHelper,
    private val connectivityManagerWrapper: ConnectivityManagerWrapper,
    private val tracker: Tracker,
    private val accountRemover: AccountRemover,
    private val crashManager: CrashManager,
    private val alertCenterRepository: AlertCenterRepository,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SettingsViewModel(
        preferences,
        mailQuotaRepo,
        inAppUpdateHelper,
        connectivityManagerWrapper,
        tracker,
        accountRemover,
        crashManager,
        alertCenterRepository,
    ) as T
}
