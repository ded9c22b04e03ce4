/*
 * Builds the mail list screen's view model from a saved-state handle and a large set of
 * field-injected collaborators. The framework calls create with a SavedStateHandle bound to the
 * owner's saved-state registry. create then passes that handle, the injected fields, the IO
 * dispatcher and the context's resources to the MailListFragmentViewModel constructor. The factory
 * holds no state beyond these references. Every lateinit field must be filled by dependency
 * injection on this instance before create runs, because reading one earlier throws.
 */
package com.meltarix.portal.mail.maillist.view

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.meltarix.android.pcl.validation.CocosPCLValidator
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.mail.advertising.data.preferences.InboxAdManager
import com.meltarix.portal.android.mail.advertising.data.repository.banner.BannerAdsRepository
import com.meltarix.portal.android.mail.advertising.data.repository.inboxad.InboxAdsRepository
import com.meltarix.portal.android.mail.advertising.di.provider.AdDependencyProvider
import com.meltarix.portal.android.mail.advertising.domain.inboxad.wrapper.ProgrammaticInboxAdLoaderWrapper
import com.meltarix.portal.android.mail.advertising.domain.port.inboxad.EndlessIbaApi
import com.meltarix.portal.android.mail.advertising.domain.usecase.interstitial.InterstitialUseCase
import com.meltarix.portal.android.mail.advertising.domain.usecase.mark_ad_read.MarkInboxAdReadUseCase
import com.meltarix.portal.android.mail.mailutils.R
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.ucl.domain.UclUseCase
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.OneInboxModuleAdapter
import com.meltarix.portal.mail.maillist.OneInboxRepository
import com.meltarix.portal.mail.maillist.SearchModuleAdapter
import com.meltarix.portal.mail.maillist.domain.SelectCorrectFolderInDrawerUseCase
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.upselling.UpsellTrackingUseCase
import com.meltarix.portal.mail.maillist.usecase.CollectMailListUseCase
import com.meltarix.portal.mail.maillist.usecase.GetOneInboxDropdownVisibilityUseCase
import com.meltarix.portal.mail.maillist.usecase.UndoSendUseCase
import com.meltarix.portal.repository.MailListRepository
import com.meltarix.portal.repository.PremiumLookAndFeelDialogRepository
import com.meltarix.portal.repository.SelectedStateRepository
import com.meltarix.portal.search.domain.usecase.IsSmartSearchAvailableUseCase
import com.meltarix.portal.tracking.AccountIdHelper
import com.meltarix.portal.ui.maillist.view.EndlessScrollDecider

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

/**
 * owner supplies the SavedStateRegistry that each handle is restored from. defaultArgs, which may
 * be null, seeds a handle that has no saved entry yet. The constructor takes only these two
 * values, so the collaborators below must arrive through member injection after construction.
 */
class MailListFragmentViewModelFactory(owner: SavedStateRegistryOwner, defaultArgs: Bundle?) :
    AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    @Inject
    lateinit var adDependencyProvider: AdDependencyProvider

    @Inject
    lateinit var markInboxAdReadUseCase: MarkInboxAdReadUseCase

    @Inject
    lateinit var inboxAdsRepository: InboxAdsRepository

    @Inject
    lateinit var interstitialApi: InterstitialUseCase

    @Inject
    lateinit var contactBadgeHelper: ContactBadgeHelper

    @Inject
    lateinit var coCosConfigModuleAdapter: CoCosConfigModuleAdapter

    @Inject
    lateinit var notificationCanceler: CocosPCLValidator

    /**
     * Only this context's resources are used, and they are handed to the view model as its
     * resources argument.
     */
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var collectMailListUseCase: CollectMailListUseCase

    @Inject
    lateinit var upsellTrackingUseCase: UpsellTrackingUseCase

    @Inject
    lateinit var oneInboxModuleAdapter: OneInboxModuleAdapter

    @Inject
    lateinit var mailListModuleAdapter: MailListModuleAdapter

    @Inject
    lateinit var searchModuleAdapter: SearchModuleAdapter

    @Inject
    lateinit var oneInboxRepository: OneInboxRepository

    @Inject
    lateinit var selectedStateRepository: SelectedStateRepository

    @Inject
    lateinit var undoSendUseCase: UndoSendUseCase

    @Inject
    lateinit var featureManagerModuleAdapter: FeatureManagerModuleAdapter

    @Inject
    lateinit var selectCorrectFolderInDrawerUseCase: SelectCorrectFolderInDrawerUseCase

    @Inject
    lateinit var smadiBannerUseCase: SmadiBannerUseCase

    @Inject
    lateinit var bannerAdsRepository: BannerAdsRepository

    @Inject
    lateinit var endlessIbaApi: EndlessIbaApi

    @Inject
    lateinit var getOneInboxDropdownVisibilityUseCase: GetOneInboxDropdownVisibilityUseCase

    /**
     * Marked internal, so only code in the same module can set or read it, unlike the public
     * fields around it.
     */
    @Inject
    internal lateinit var uclUseCase: UclUseCase

    @Inject
    lateinit var isSmartSearchAvailableUseCase: IsSmartSearchAvailableUseCase

    @Inject
    lateinit var premiumLookAndFeelDialogRepository: PremiumLookAndFeelDialogRepository

    @Inject
    lateinit var accountIdHelper: AccountIdHelper

    @Inject
    lateinit var inboxAdManager: InboxAdManager

    @Inject
    lateinit var remoteConfigsRepository: RemoteConfigsRepository

    @Inject
    lateinit var programmaticInboxAdLoaderWrapper: ProgrammaticInboxAdLoaderWrapper

    @Inject
    lateinit var mailListRepo: MailListRepository

    @Inject
    lateinit var trackerHelper: Tracker

    @Inject
    lateinit var endlessScrollDecider: EndlessScrollDecider

    @Inject
    lateinit var timeRetriever: TimeRetriever

    /**
     * The suppression covers the final cast to T. create never consults key or modelClass, so
     * every request gets a MailListFragmentViewModel. Because generics are erased, that cast is
     * not checked at this point.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        context.resources.getBoolean(R.bool.ads_in_spam_and_trash)
        // The framework supplies a new handle for each view model instance. backgroundDispatcher
        // is fixed to Dispatchers.IO, so the view model's background work runs on the shared IO
        // pool. Every argument is passed by name, so the order of this list does not decide which
        // parameter receives which value.
        return MailListFragmentViewModel(
            savedStateHandle = handle,
            backgroundDispatcher = Dispatchers.IO,
            helper = contactBadgeHelper,
            mailListRepo = mailListRepo,
            mailListModuleAdapter = mailListModuleAdapter,
            endlessScrollDecider = endlessScrollDecider,
            trackerHelper = trackerHelper,
            inboxAdsRepository = inboxAdsRepository,
            adDependencyProvider = adDependencyProvider,
            interstitialApi = interstitialApi,
            timeRetriever = timeRetriever,
            programmaticInboxAdLoaderWrapper = programmaticInboxAdLoaderWrapper,
            notificationCanceler = notificationCanceler,
            resources = context.resources,
            collectMailListUseCase = collectMailListUseCase,
            upsellTrackingUseCase = upsellTrackingUseCase,
            oneInboxModuleAdapter = oneInboxModuleAdapter,
            searchModuleAdapter = searchModuleAdapter,
            selectedStateRepository = selectedStateRepository,
            oneInboxRepository = oneInboxRepository,
            undoSendUseCase = undoSendUseCase,
            selectCorrectFolderInDrawerUseCase = selectCorrectFolderInDrawerUseCase,
            bannerAdsRepository = bannerAdsRepository,
            smadiBannerUseCase = smadiBannerUseCase,
            endlessIbaApi = endlessIbaApi,
            getOneInboxDropdownVisibilityUseCase = getOneInboxDropdownVisibilityUseCase,
            uclUseCase = uclUseCase,
            isSmartSearchAvailableUseCase = isSmartSearchAvailableUseCase,
            inboxAdManager = inboxAdManager,
            premiumLookAndFeelDialogRepository = premiumLookAndFeelDialogRepository,
            remoteConfigsRepository = remoteConfigsRepository,
            markInboxAdReadUseCase = markInboxAdReadUseCase,
            accountIdHelper = accountIdHelper,
        ) as T
    }
}
