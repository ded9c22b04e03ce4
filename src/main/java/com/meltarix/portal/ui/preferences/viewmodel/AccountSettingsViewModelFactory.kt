/*
 * Creates AccountSettingsViewModel for the Android ViewModelProvider, handing it the dependencies
 * the factory was built with plus Dispatchers.IO as its background dispatcher. The provider calls
 * create with the class it wants; that class is checked first, and any class this factory cannot
 * satisfy ends in an exception rather than a view model.
 */
package com.meltarix.portal.ui.preferences.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.account.deletion.AccountDeletionOttJumpResultProvider
import com.meltarix.portal.account.permission.AccountPermissionOttJumpResultProvider
import com.meltarix.portal.android.inapppurchase.entrypoint.EntryPointManager
import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterRepository
import com.meltarix.portal.android.mail.ana.resolver.AnaGeneralResolver
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.cleaning.AccountRemover
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.featuretoggle.features.UpsellFeature
import com.meltarix.portal.iap.IAPEntryPointDataCreator
import com.meltarix.portal.iap.IapWrapper
import com.meltarix.portal.mailcategorynotification.featureconfig.MailCategoryNotificationConfig
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.oneinbox.OneInboxSupportProvider
import com.meltarix.portal.trackingcrashes.CrashManager

import kotlinx.coroutines.Dispatchers

/**
 * Each constructor value is kept and passed unchanged to every view model this factory creates, so
 * view models from the same factory share these instances.
 */
class AccountSettingsViewModelFactory(
    private val accountRemover: AccountRemover,
    private val tracker: Tracker,
    private val payMailManager: PayMailManager,
    private val iapWrapper: IapWrapper,
    private val entryPointManager: EntryPointManager,
    private val featureManager: FeatureManager,
    private val identityRepo: IdentityRepo,
    private val crashManager: CrashManager,
    private val accountDeletionOttJumpResultProvider: AccountDeletionOttJumpResultProvider,
    private val accountPermissionOttJumpResultProvider: AccountPermissionOttJumpResultProvider,
    private val alertCenterRepository: AlertCenterRepository,
    private val mailCategoryNotificationConfig: MailCategoryNotificationConfig,
    private val anaGeneralResolver: AnaGeneralResolver,
    private val iapEntryPointDataCreator: IAPEntryPointDataCreator,
    private val oneInboxSupportProvider: OneInboxSupportProvider,
    private val upsellFeature: UpsellFeature,
    private val remoteConfigsRepository: RemoteConfigsRepository
) : ViewModelProvider.Factory {

    /**
     * Builds a new AccountSettingsViewModel on each call; the background dispatcher is always
     * Dispatchers.IO here, so work the view model runs on it happens on the IO thread pool.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True when modelClass is AccountSettingsViewModel itself or one of its supertypes, so a
        // request for ViewModel::class.java also passes, while a request for a subclass of
        // AccountSettingsViewModel fails.
        if (modelClass.isAssignableFrom(AccountSettingsViewModel::class.java)) {
            // The cast cannot be checked at runtime because T is erased, but the assignability
            // test above guarantees the created object is a T.
            @Suppress("UNCHECKED_CAST")
            return AccountSettingsViewModel(
                backgroundDispatcher = Dispatchers.IO,
                accountRemover = accountRemover,
                tracker = tracker,
                payMailManager = payMailManager,
                iapWrapper = iapWrapper,
                entryPointManager = entryPointManager,
                featureManager = featureManager,
                identityRepo = identityRepo,
                crashManager = crashManager,
                accountDeletionOttJumpResultProvider = accountDeletionOttJumpResultProvider,
                accountPermissionOttJumpResultProvider = accountPermissionOttJumpResultProvider,
                alertCenterRepository = alertCenterRepository,
                mailCategoryNotificationConfig = mailCategoryNotificationConfig,
                anaGeneralResolver = anaGeneralResolver,
                iapEntryPointDataCreator = iapEntryPointDataCreator,
                oneInboxSupportProvider = oneInboxSupportProvider,
                upsellFeature = upsellFeature,
                remoteConfigsRepository = remoteConfigsRepository
            ) as T
        }

        // Reached for any class not matched above, so a wrong factory wiring fails fast at
        // creation time.
        throw IllegalArgumentException("Only AccountSettingsViewModel can be created by this factory")
    }
}
