/*
 * Builds the navigation drawer view model for Android's ViewModelProvider. The caller first
 * constructs the factory with the owner whose saved-state registry it uses. It then assigns every
 * lateinit dependency, and only after that requests the view model. create reads those fields and
 * wires them into a NavigationDrawerViewModelImpl that runs with Dispatchers.IO. The factory keeps
 * no state of its own beyond those references.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.preference.PreferenceManager
import androidx.savedstate.SavedStateRegistryOwner

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.inapppurchase.entrypoint.EntryPointManager
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountAvatarRepositoryImpl
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPickerStateManager
import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterRepository
import com.meltarix.portal.android.mail.ana.resolver.AnaGeneralResolver
import com.meltarix.portal.android.mail.commons.esim.ESimRepository
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.core.controller.rest.CommandsProvider
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.featuretoggle.features.UpsellFeature
import com.meltarix.portal.helper.FolderManager
import com.meltarix.portal.iap.IAPEntryPointDataCreator
import com.meltarix.portal.iap.IapWrapper
import com.meltarix.portal.mail.maillist.OneInboxRepository
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager
import com.meltarix.portal.navigationDrawer.repo.DefaultNavigationDrawerRepo
import com.meltarix.portal.navigationDrawer.repo.DrawerAccountListRepo
import com.meltarix.portal.repository.SelectedStateRepository
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.tracking.EsimTrackerHelper
import com.meltarix.portal.ui.SpinnerStateManager
import com.meltarix.portal.ui.pinlock.PinLockManager
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountBrandMatcher
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore

import kotlinx.coroutines.Dispatchers

/**
 * owner and defaultArgs go only to the base class, which uses them to build the SavedStateHandle
 * handed to create.
 */
class NavigationDrawerViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    /**
     * create reads every lateinit field here, so each must be assigned before the view model is
     * first requested. One left unset throws UninitializedPropertyAccessException inside create,
     * not when the factory is constructed.
     */
    lateinit var preferences: Preferences
    lateinit var featureManager: FeatureManager
    lateinit var navigationDrawerRepo: DefaultNavigationDrawerRepo
    /**
     * This is used only inside create to open the default shared preferences, so it must still be
     * usable when the view model is first requested.
     */
    lateinit var context: Context
    lateinit var payMailManager: PayMailManager
    lateinit var iapWrapper: IapWrapper
    lateinit var entryPointManager: EntryPointManager
    lateinit var pinLockManager: PinLockManager
    /**
     * It is handed over as the tracker argument, not under its own name.
     */
    lateinit var trackerHelper: MailModuleTracker
    lateinit var commandsProvider: CommandsProvider
    lateinit var spinnerStateManager: SpinnerStateManager
    lateinit var navigationDrawerManager: NavigationDrawerManager
    lateinit var folderManager: FolderManager
    lateinit var oneInboxRepository: OneInboxRepository
    lateinit var accountPickerStateManager: AccountPickerStateManager
    lateinit var alertCenterRepository: AlertCenterRepository
    lateinit var esimRepository: ESimRepository
    lateinit var selectedStateRepository: SelectedStateRepository
    lateinit var smartInboxPermissionStore: SmartInboxPermissionStore
    lateinit var accountAvatarRepository: AccountAvatarRepositoryImpl
    lateinit var esimTrackerHelper: EsimTrackerHelper
    /**
     * This lateinit String is passed through unchanged as mediaCode, and it too must be set before
     * create runs.
     */
    lateinit var mediaCode: String
    lateinit var anaGeneralResolver: AnaGeneralResolver
    lateinit var iapEntryPointDataCreator: IAPEntryPointDataCreator
    /**
     * It is passed to the constructor parameter named commandEnquirer.
     */
    lateinit var commandEnqueuer: PersistentCommandEnqueuer

    /**
     * drawerAccountListRepo, smartInboxAccountBrandMatcher, upsellFeature and
     * remoteConfigsRepository follow the same set-before-create rule and are passed by name.
     */
    lateinit var drawerAccountListRepo: DrawerAccountListRepo

    lateinit var smartInboxAccountBrandMatcher: SmartInboxAccountBrandMatcher

    lateinit var upsellFeature: UpsellFeature

    lateinit var remoteConfigsRepository: RemoteConfigsRepository

    /**
     * ViewModelProvider calls this only when it holds no view model for the key, so changing
     * fields afterwards does not reach an existing instance. key and handle are ignored, which
     * means the saved state, including defaultArgs, never reaches the view model.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T {
        // Always an Impl, cast unchecked to T. The generic cast is erased, so asking for another
        // class fails with ClassCastException at the caller, not here. Dispatchers.IO is the first
        // argument and is passed by position. sharedPreferences is the app's default preferences file.
        return NavigationDrawerViewModelImpl(
            Dispatchers.IO,
            preferences = preferences,
            drawerAccountListRepo = drawerAccountListRepo,
            featureManager = featureManager,
            navigationDrawerRepo = navigationDrawerRepo,
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context),
            payMailManager = payMailManager,
            iapWrapper = iapWrapper,
            entryPointManager = entryPointManager,
            pinLockManager = pinLockManager,
            tracker = trackerHelper,
            commandEnquirer = commandEnqueuer,
            commandsProvider = commandsProvider,
            spinnerStateManager = spinnerStateManager,
            navigationDrawerManager = navigationDrawerManager,
            folderManager = folderManager,
            accountPickerStateManager = accountPickerStateManager,
            alertCenterRepository = alertCenterRepository,
            esimRepository = esimRepository,
            selectedStateRepository = selectedStateRepository,
            smartInboxPermissionStore = smartInboxPermissionStore,
            accountAvatarRepository = accountAvatarRepository,
            esimTrackerHelper = esimTrackerHelper,
            mediaCode = mediaCode,
            anaGeneralResolver = anaGeneralResolver,
            iapEntryPointDataCreator = iapEntryPointDataCreator,
            smartInboxAccountBrandMatcher = smartInboxAccountBrandMatcher,
            oneInboxRepository = oneInboxRepository,
            upsellFeature = upsellFeature,
            remoteConfigsRepository = remoteConfigsRepository,
        ) as T
    }
}
