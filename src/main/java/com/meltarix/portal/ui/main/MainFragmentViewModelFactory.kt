/*
 * Builds MainFragmentViewModel for a ViewModelProvider from the dependencies it holds. It passes
 * them to the view model's constructor and creates a new FeaturesStateStore from the app context
 * and the background dispatcher. That same dispatcher also goes to the view model for its own
 * background work.
 */
package com.meltarix.portal.ui.main

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.helper.FolderManager
import com.meltarix.portal.helper.MailSignatureUpdater
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.OneInboxRepository
import com.meltarix.portal.repository.SelectedStateRepository
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import kotlinx.coroutines.CoroutineDispatcher

class MainFragmentViewModelFactory(
    private val appContext: Context,
    private val preferences: Preferences,
    private val folderManager: FolderManager,
    private val mailSignatureUpdater: MailSignatureUpdater,
    private val virtualFolderRepository: VirtualFolderRepository,
    private val oneInboxRepository: OneInboxRepository,
    private val smartInboxPermissionStore: SmartInboxPermissionStore,
    private val selectedStateRepository: SelectedStateRepository,
    private val mailListModuleAdapter: MailListModuleAdapter,
    private val backgroundDispatcher: CoroutineDispatcher
) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked because modelClass is ignored and the result is always a
     * MainFragmentViewModel, so callers must request that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Arguments are positional and in a different order from this factory's fields: the
        // dispatcher comes third, and the permission store comes before the folder repository.
        // Each call gets a fresh FeaturesStateStore.
        return MainFragmentViewModel(
            preferences,
            folderManager,
            backgroundDispatcher,
            mailSignatureUpdater,
            smartInboxPermissionStore,
            virtualFolderRepository,
            oneInboxRepository,
            selectedStateRepository,
            mailListModuleAdapter,
            MainFragmentViewModel.FeaturesStateStore(appContext, backgroundDispatcher)
        ) as T
    }
}
