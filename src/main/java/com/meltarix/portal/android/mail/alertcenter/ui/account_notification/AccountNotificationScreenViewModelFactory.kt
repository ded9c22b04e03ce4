/*
 * Builds AccountNotificationScreenViewModel through the saved-state factory, so each view model
 * gets a SavedStateHandle from the given owner, seeded with defaultArgs. Its four dependencies are
 * field-injected. Injection must finish before the first create call, because reading an unset
 * lateinit field throws.
 */
package com.meltarix.portal.android.mail.alertcenter.ui.account_notification

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterRepository
import com.meltarix.portal.android.mail.alertcenter.tracking.AlertCenterTracker
import com.meltarix.portal.android.mail.ana.resolver.AnaGeneralResolver
import javax.inject.Inject

class AccountNotificationScreenViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    @Inject internal lateinit var accountManager: AccountManager

    @Inject internal lateinit var alertCenterTracker: AlertCenterTracker

    @Inject internal lateinit var alertCenterRepository: AlertCenterRepository

    @Inject internal lateinit var anaGeneralResolver: AnaGeneralResolver

    /**
     * The key and modelClass are ignored: every call returns an
     * AccountNotificationScreenViewModel, so the unchecked cast to T only holds when that class
     * was requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle) =
        AccountNotificationScreenViewModel(
            handle,
            accountManager,
            alertCenterRepository,
            alertCenterTracker,
            anaGeneralResolver
        ) as T
}
