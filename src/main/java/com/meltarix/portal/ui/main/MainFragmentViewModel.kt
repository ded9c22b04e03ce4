package com.meltarix.portal.ui.main

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountUiEvents
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.helper.FolderManager
import com.meltarix.portal.helper.MailSignatureUpdater
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.OneInboxRepository
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MailList
import com.meltarix.portal.repository.SelectedStateRepository
import com.meltarix.portal.ui.smartinbox.PermissionData
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import com.meltarix.portal.account.Preferences as AccountPreferences

/**
 * Data store holding the features state.
 */
val Context.datastore: DataStore<Preferences> by preferencesDataStore(name = "featureStateHandler")

/**
 * Renaming this key string orphans the value already stored under the old name.
 */
val LAST_MODIFIED_ACCOUNT_ID_KEY: Preferences.Key<Long> = longPreferencesKey("last.modified.account.id")

/**
 * State of the mail tab: the selected account and folder (kept by the selected state repository)
 * and the One Inbox tabs shown above the mail list.
 */
class MainFragmentViewModel(
    val preferences: AccountPreferences,
    val folderManager: FolderManager,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val mailSignatureUpdater: MailSignatureUpdater,
    private val smartInboxPermissionStore: SmartInboxPermissionStore,
    private val virtualFolderRepository: VirtualFolderRepository,
    private val oneInboxRepository: OneInboxRepository,
    val selectedStateRepository: SelectedStateRepository,
    val mailListModuleAdapter: MailListModuleAdapter,
    private val featuresStateStore: FeaturesStateStore,
) : ViewModel(), AccountUiEvents {

    var isMailTabSelected = false

    val tracker: MailModuleTracker
        get() = mailListModuleAdapter.provideTracker()

    /** Database id of the selected account. */
    val accountChangeFlow: StateFlow<Long> = selectedStateRepository.selectedAccountId
        .map { it.databaseId }
        .stateIn(viewModelScope, SharingStarted.Eagerly, selectedStateRepository.selectedAccountId.value.databaseId)

    val selectedFolderFlow: StateFlow<MailList> = selectedStateRepository.selectedFolderFlow

    internal val _oneInboxTabsState = MutableStateFlow<OneInboxTabsState>(OneInboxDisabled)
    val oneInboxTabsState: StateFlow<OneInboxTabsState> = _oneInboxTabsState.asStateFlow()

    private var oneInboxTabsJob: Job? = null

    private val _showTopAppBar = MutableStateFlow(true)
    private val _topAppBarTitle = MutableStateFlow<String?>(null)

    /** Whether the top app bar shows: while a valid folder is selected. */
    val showTopAppBar: StateFlow<Boolean> = _showTopAppBar.asStateFlow()

    /** The name of the selected folder for the top app bar, null while none is valid. */
    val topAppBarTitle: StateFlow<String?> = _topAppBarTitle.asStateFlow()

    suspend fun updateToolbar(folder: Folder) {
        _showTopAppBar.value = !folder.isInvalidFolder
        _topAppBarTitle.value = if (folder.isInvalidFolder) null else folderManager.getFolderName(folder)
    }

    /** The mail module follows the selected state repository, so the host's selection is only logged. */
    override fun onAccountSelected(account: HostAccount?) {
        Timber.v("Mail: account selected %s", account?.uuid)
    }

    suspend fun getFolderType(folder: Folder): FolderType = folderManager.getFolderServiceType(folder)

    fun updateSelectedAccountAndFolder(accountId: Long, folder: Folder) {
        viewModelScope.launch {
            selectedStateRepository.updateSelectedAccountAndFolder(accountId, folder)
        }
    }

    fun openDefaultFolderForAccount(accountId: Long) {
        viewModelScope.launch {
            selectedStateRepository.updateSelectedAccountAndFolder(accountId, folderManager.getDefaultFolder(accountId))
        }
    }

    fun folderSelectedFromOneInboxTabs(folder: Folder) {
        updateSelectedAccountAndFolder(accountChangeFlow.value, folder)
    }

    /**
     * The inbox becomes the general smart folder while One Inbox is on, and the general smart
     * folder becomes the inbox while it is off.
     */
    suspend fun sanitizeFolderWithSIPAndOneInboxActiveStates(accountId: Long, folder: Folder): MailList {
        return if (oneInboxRepository.userIdOneInboxStateMapFlow.value[accountId]?.isOn == true) {
            folderManager.mapToGeneralFolderIfOneInbox(accountId, folder) ?: folder
        } else if (folder is Folder.VirtualFolder && getFolderType(folder) is FolderType.SmartFolder.General) {
            folderManager.getFolderForType(accountId, FolderType.ImapFolder.Inbox)
        } else {
            folder
        }
    }

    /** Follows the selected folder and the One Inbox states; runs once per view model. */
    fun subscribeToOneInboxTabsUpdates() {
        if (oneInboxTabsJob?.isActive == true) return
        oneInboxTabsJob = viewModelScope.launch {
            combine(selectedFolderFlow, oneInboxRepository.userIdOneInboxStateMapFlow, ::oneInboxTabsStateFlow)
                .collect(SubscribeToOneInboxTabsUpdatesCollector(this@MainFragmentViewModel))
        }
    }

    /** Shows a tab for each smart folder the account has, in the One Inbox order. */
    suspend fun arrangeOneInboxTabs(accountId: Long, selectedFolderId: Long) {
        val tabs = ONE_INBOX_TAB_TYPES.mapNotNull { type ->
            virtualFolderRepository.getVirtualFolder(accountId, type)?.let { OneInboxTab(it.folderId, it, type) }
        }
        _oneInboxTabsState.value = if (tabs.isEmpty()) OneInboxDisabled else OneInboxEnabled(selectedFolderId, tabs)
        tabs.firstOrNull { it.folderId == selectedFolderId }?.let { trackOneInboxFlexibleTeasersActive(it.folderType, this) }
    }

    /** Once no mail is selected any more, the tabs come back for the selected folder. */
    suspend fun noMailsSelected(accountId: Long) {
        Timber.v("No mails selected for account %d", accountId)
        SubscribeToOneInboxTabsUpdatesCollector(this)
            .emit(Pair(selectedFolderFlow.value, oneInboxRepository.userIdOneInboxStateMapFlow.value))
    }

    suspend fun isOneInboxActive(): Boolean =
        oneInboxRepository.userIdOneInboxStateMapFlow.value[accountChangeFlow.value]?.isOn == true

    /** The stored smart inbox permission of the selected account, or null when none is stored. */
    suspend fun getSIPermission(): PermissionData? = withContext(backgroundDispatcher) {
        preferences.getAccount(accountChangeFlow.value)?.let { smartInboxPermissionStore.readPermission(it.uuid) }
    }

    fun storeFeaturesState(accountId: Long) {
        viewModelScope.launch {
            featuresStateStore.updateData(LAST_MODIFIED_ACCOUNT_ID_KEY, accountId)
        }
    }

    /** Writes feature state values to the data store off the main thread. */
    class FeaturesStateStore(private val appContext: Context, private val dispatcher: CoroutineDispatcher) {
        suspend fun <T : Any> updateData(key: Preferences.Key<T>, value: T) {
            withContext(dispatcher) {
                appContext.datastore.edit { featuresStateStoreUpdateData(value, key, it) }
            }
        }
    }

    companion object {
        private val ONE_INBOX_TAB_TYPES = listOf(
            FolderType.SmartFolder.General,
            FolderType.SmartFolder.Newsletter,
            FolderType.SmartFolder.Orders,
            FolderType.SmartFolder.Contracts,
            FolderType.SmartFolder.Social,
            FolderType.SmartFolder.AllMails,
        )
    }
}
