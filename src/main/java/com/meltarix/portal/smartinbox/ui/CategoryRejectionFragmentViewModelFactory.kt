/*
 * Builds the view model from two sources. The constructor carries the per-fragment folder data and
 * account id, and injection fills the shared dependencies. create() combines both with the
 * SavedStateHandle that the framework hands it for each key.
 */
package com.meltarix.portal.smartinbox.ui

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.repository.SelectedStateRepository
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingFlowRepository
import kotlinx.coroutines.Dispatchers

/**
 * Builds the [CategoryRejectionViewModel] of one smart folder and account. The view model gets the
 * [SavedStateHandle], so its folder data survives process death; the application component fills
 * the other dependencies when the factory is created.
 */
class CategoryRejectionFragmentViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val folderData: CategoryRejectionViewModel.SmartFolderData,
    private val accountId: Long,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    /**
     * These are set by the application component's inject in init. Reading one before injection
     * throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    lateinit var mailListModuleAdapter: MailListModuleAdapter
    lateinit var onboardingFlowRepository: OnboardingFlowRepository
    lateinit var preferences: Preferences
    lateinit var selectedStateRepository: SelectedStateRepository

    /**
     * Injecting in init ensures every dependency is set before the framework can call create.
     */
    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    /**
     * The cast is unchecked: whatever modelClass is asked for, a CategoryRejectionViewModel comes
     * back. The factory therefore only fits requests for that class. Dispatchers.IO is the
     * dispatcher the view model receives.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        CategoryRejectionViewModel(
            handle,
            folderData,
            accountId,
            Dispatchers.IO,
            mailListModuleAdapter,
            onboardingFlowRepository,
            preferences,
            selectedStateRepository,
        ) as T
}
