/*
 * Tracks which mail account and which folder or mail list are selected, publishing both as state
 * flows and saving them through the data store so restoreState can bring them back. Changing the
 * account id triggers a collector set up in init, which opens either a one-shot replacement folder
 * or the account's default folder. updateSelectedAccountAndFolder, updateSelectedAccountId and
 * updateMailList are the write paths for the selection. restoreState holds the mutex while it
 * reloads saved values, and both update methods return without changes whenever the mutex is
 * locked.
 */
package com.meltarix.portal.core

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.helper.FolderManager
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MailList
import com.meltarix.portal.repository.SelectedStateRepository

import javax.inject.Provider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import timber.log.Timber

class SelectedStateRepositoryImpl(
    private val folderManager: FolderManager,
    private val preferences: Preferences,
    private val selectedStateDataStore: Provider<SelectedStateDataStore>,
    dispatcher: CoroutineDispatcher
) : SelectedStateRepository {
    // -333 is the invalid account id, -100 the unified account id
    private val initDefaultAccountId: Long by lazy { preferences.getLastUsedAccountId(-333L) }

    private val coroutineScope = CoroutineScope(dispatcher + SupervisorJob())
    private val mutex = Mutex()

    /**
     * Starts as Folder.Invalid until the launch in init emits the initial account's default
     * folder.
     */
    private val _selectedFolderFlow: MutableStateFlow<MailList> = MutableStateFlow(Folder.Invalid)
    override val selectedFolderFlow: StateFlow<MailList> get() = _selectedFolderFlow

    private val _selectedAccountIdFlow: MutableStateFlow<Long> = MutableStateFlow(initDefaultAccountId)
    override val selectedAccountIdFlow: MutableStateFlow<Long> get() = _selectedAccountIdFlow

    /**
     * Any other id that preferences cannot resolve to an account maps to AccountId.INVALID;
     * Eagerly starts collecting at construction, so value is current even without subscribers.
     */
    override val selectedAccountId: StateFlow<AccountId> = _selectedAccountIdFlow.map { accountId ->
        when (accountId) {
            -100L -> AccountId.UNIFIED
            -333L -> AccountId.INVALID
            else -> preferences.getAccount(accountId)?.toAccountId() ?: AccountId.INVALID
        }
    }.stateIn(
        coroutineScope,
        SharingStarted.Eagerly,
        AccountId.INVALID
    )

    private val _obfuscatedAccountIdFlow: StateFlow<String?> = run {
        // Read synchronously so the flow holds the starting account's user id before the first
        // mapping runs.
        val initObfuscatedUserId = preferences.getAccount(_selectedAccountIdFlow.value)?.obfuscatedUserIdForIAP
        _selectedAccountIdFlow.map { accountId ->
            var mappedAccountId = accountId
            // The unified id has no account of its own, so it looks up the default account
            // instead, keeping the unified id if there is none.
            if (accountId == -100L) {
                mappedAccountId = preferences.getDefaultAccount()?.accountId ?: accountId
            }
            preferences.getAccount(mappedAccountId)?.obfuscatedUserIdForIAP
        }.stateIn(
            coroutineScope,
            SharingStarted.Eagerly,
            initObfuscatedUserId
        )
    }

    /**
     * One-shot hand-off between the account setters and the account-change collector below, which
     * reads it and then clears it.
     */
    private var replacementFolderForDefaultFolder: Folder? = null

    override val obfuscatedUserIdFlow: StateFlow<String?> get() = _obfuscatedAccountIdFlow

    init {
        // Runs for the initial value and for each new account id, making every account switch also
        // switch the folder.
        _selectedAccountIdFlow.map { accountId ->
            var defaultFolder = replacementFolderForDefaultFolder
            // Cleared before use so a later account change falls back to that account's default
            // folder.
            replacementFolderForDefaultFolder = null
            defaultFolder = defaultFolder ?: folderManager.getDefaultFolder(accountId)
            updateMailList(defaultFolder)
            Timber.i("accountChangeFlow emitting $accountId ; defaultFolder $defaultFolder")
            accountId to defaultFolder
        }.stateIn(
            coroutineScope,
            SharingStarted.Eagerly,
            initDefaultAccountId to Folder.Invalid
        )

        // Sets the starting folder directly; this does not save it through the data store.
        coroutineScope.launch {
            _selectedFolderFlow.emit(folderManager.getDefaultFolder(initDefaultAccountId))
        }
    }

    override fun restoreState() {
        coroutineScope.launch {
            mutex.withLock {
                Timber.i("Restoring selected folder/account state")
                // Each saved value falls back to the starting account or its default folder when
                // nothing was stored.
                val prevAccountId = selectedStateDataStore.get()
                    .getData(SELECTED_STATE_ACCOUNT_ID, initDefaultAccountId)

                val prevFolderId = selectedStateDataStore.get()
                    .getData(SELECTED_STATE_FOLDER_ID, folderManager.getDefaultFolder(initDefaultAccountId).folderId)

                val prevFolderType = selectedStateDataStore.get()
                    .getData(
                        SELECTED_STATE_FOLDER_TYPE,
                        FolderType.ImapFolder.Undefined.value
                    )
                // A stored type that fromValue cannot decode becomes Undefined, which yields
                // Folder.Invalid.
                val restoredFolder =
                        when (val folderType = FolderType.fromValue(prevFolderType) ?: FolderType.ImapFolder.Undefined) {
                            FolderType.ImapFolder.Undefined -> Folder.Invalid
                            is FolderType.ImapFolder -> Folder.ImapFolder(prevFolderId)
                            is FolderType.VirtualFolder -> Folder.VirtualFolder(prevFolderId)
                            else -> Folder.Invalid
                        }
                // The account id is written straight to the flow inside the lock, so the change is
                // not saved again through the data store.
                if (prevAccountId != _selectedAccountIdFlow.value) {
                    // The account-change collector opens the restored folder instead of the default one.
                    replacementFolderForDefaultFolder = restoredFolder.takeUnless { it.isInvalidFolder }
                    _selectedAccountIdFlow.value = prevAccountId
                }
                // The folder is replaced only when its id differs from the saved one, for example
                // current id 5 and saved id 5 leaves it unchanged.
                _selectedFolderFlow.value.takeIf { prevFolderId != (it as Folder).folderId }?.let {
                    _selectedFolderFlow.value = restoredFolder
                }
            }
        }
    }

    override suspend fun updateMailList(list: MailList) {
        val folder = list as Folder
        // The unified inbox can only be opened while the unified account is selected, and the
        // invalid folder only while the invalid account is selected.
        if (folder.folderId == Folder.UnifiedInbox.folderId && _selectedAccountIdFlow.value != -100L) {
            Timber.i(
                "updateMailList() selectedAccount ${_selectedAccountIdFlow.value} but we try to open UNIFIED folder - return"
            )
            return
        }
        if (folder.folderId == Folder.Invalid.folderId && _selectedAccountIdFlow.value != -333L) {
            Timber.i(
                "updateMailList() selectedAccount ${_selectedAccountIdFlow.value} but we try to open INVALID folder - return"
            )
            return
        }
        // Blocks updates from outside restoreState while it holds the lock.
        if (mutex.isLocked) {
            Timber.i("Ongoing state restoration - not updating selected folder with $list !")
            return
        }
        // Skipping an equal list avoids a redundant emission and data store write.
        if (list == _selectedFolderFlow.value) {
            Timber.i("updateMailList() current and new mailLists are the same: $list")
            return
        } else {
            Timber.i("updateMailList() current mailList: ${_selectedFolderFlow.value} ; new mailList $list")
            _selectedFolderFlow.value = list
            // The folder type is saved together with the id because restoreState needs it to
            // rebuild the right Folder subclass.
            selectedStateDataStore.get().updateSelectedFolder(folder, folderManager.folderTypeProvider.getFolderType(folder))
        }
    }

    override suspend fun updateSelectedAccountAndFolder(accountId: Long, newFolder: Folder) {
        Timber.i("updateSelectedAccountAndFolder() accountId: $accountId newFolder $newFolder")
        val currentSelectedAccount = _selectedAccountIdFlow.value
        // we update in the DB and in the Flow
        // on flow emits we show default folder for this account
        if (currentSelectedAccount != accountId) {
            // Must be set before the account id changes, because the collector reads it when it
            // reacts to the new id.
            replacementFolderForDefaultFolder = newFolder
            updateSelectedAccountId(accountId)
        } else {
            // With the same account there is no collector run, so the folder is applied directly.
            updateMailList(newFolder)
        }
    }

    override suspend fun updateSelectedAccountId(accountId: Long) {
        if (mutex.isLocked) {
            Timber.i("Ongoing state restoration - not updating selected account with $accountId !")
            return
        }
        // Setting the same id writes nothing, so the collector does not run again.
        if (_selectedAccountIdFlow.value == accountId) {
            Timber.i("updateSelectedAccountId() current and new selected accounts are the same: $accountId")
        } else {
            Timber.i("updateSelectedAccountId accountId = $accountId")
            _selectedAccountIdFlow.value = accountId
            selectedStateDataStore.get().updateSelectedAccountId(accountId)
        }
    }
}
