/*
 * Builds PremiumProvisionViewModel for a ViewModelProvider and passes in the five dependencies the
 * factory was constructed with. Each create call makes a new instance that shares those same
 * dependency objects.
 */
package com.meltarix.portal.android.mail.premium.provision.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.android.lib.util.TimeProvider
import com.meltarix.portal.android.mail.premium.provision.PremiumFeatureToggleAdapter
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo

class PremiumProvisionViewModelFactory(
    val timeProvider: TimeProvider,
    val featureToggleAdapter: PremiumFeatureToggleAdapter,
    val params: PremiumProvisionViewModel.Params,
    val remoteConfigsRepository: RemoteConfigsRepository,
    val quotaRefresher: MailQuotaRepo
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(
        modelClass: Class<T>
    ): T {
        // isAssignableFrom also accepts a request for a supertype such as ViewModel itself, and
        // that request still gets this view model.
        return if (modelClass.isAssignableFrom(PremiumProvisionViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            PremiumProvisionViewModel(
                timeProvider,
                featureToggleAdapter,
                params,
                remoteConfigsRepository,
                quotaRefresher
            ) as T
        } else {
            // Any other requested class throws here instead of returning null.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
