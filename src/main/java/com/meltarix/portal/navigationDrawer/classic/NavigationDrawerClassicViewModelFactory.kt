/*
 * Creates NavigationDrawerClassicViewModel instances, with the SavedStateHandle supplied by the
 * AndroidX saved-state factory. Dependencies are field-injected from the application component
 * when the factory is constructed. Each view model it creates then receives those dependencies,
 * Dispatchers.IO as its dispatcher, and the default SharedPreferences for the injected context.
 */
package com.meltarix.portal.navigationDrawer.classic

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.preference.PreferenceManager
import androidx.savedstate.SavedStateRegistryOwner
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.navigationDrawer.repo.DefaultNavigationDrawerRepo
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class NavigationDrawerClassicViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var smartInboxPermissionStore: SmartInboxPermissionStore

    @Inject
    lateinit var navigationDrawerRepo: DefaultNavigationDrawerRepo

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var commandEnqueuer: PersistentCommandEnqueuer

    init {
        // Injection happens at construction so that the lateinit fields are set before create
        // runs. Otherwise create would throw UninitializedPropertyAccessException on the first
        // field it reads.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    /**
     * key and modelClass are never consulted. Every request returns a new
     * NavigationDrawerClassicViewModel cast to T, so this factory suits only that view model type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return NavigationDrawerClassicViewModel(
            handle = handle,
            smartInboxPermissionStore = smartInboxPermissionStore,
            dispatcher = Dispatchers.IO,
            navigationDrawerRepo = navigationDrawerRepo,
            featureManager = featureManager,
            preferences = preferences,
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context),
            commandEnqueuer = commandEnqueuer
        ) as T
    }
}
