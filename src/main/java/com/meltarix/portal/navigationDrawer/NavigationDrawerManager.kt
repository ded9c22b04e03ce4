/*
 * Keeps the navigation drawer's account, folder and categories-mode state in step with the
 * selected-state repository. Selections are written to the repository from coroutines on a scope
 * built from the injected dispatcher, and read back as flows. Each account id that reaches
 * selectedAccountFlow first computes a categories mode, which picks an inbox folder type and
 * publishes a CategoriesMode through a replaying shared flow. Folder selections are cast to Folder
 * and debounced before observers see them.
 */
package com.meltarix.portal.navigationDrawer

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.helper.FolderManager
import com.meltarix.portal.mail.maillist.OneInboxRepository
import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.ui.CategoriesMode
import com.meltarix.portal.repository.SelectedStateRepository
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.launch
import timber.log.Timber

class NavigationDrawerManager
    constructor(
        private val preferences: Preferences,
        private val oneInboxRepository: OneInboxRepository,
        private val selectedStateRepository: SelectedStateRepository,
        dispatcher: CoroutineDispatcher,
        internal val folderManager: FolderManager,
    ) : NavigationDrawerManagerInterface {
        private var categoriesMode: CategoriesMode? = null
        private val scope = CoroutineScope(dispatcher)
        // With replay 1 and DROP_OLDEST, tryEmit never fails for lack of buffer space, and a new
        // collector immediately receives the latest mode.
        private val _categoriesModeFlow =
            MutableSharedFlow<CategoriesMode?>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        override val categoriesModeFlow: Flow<CategoriesMode?> = _categoriesModeFlow.asSharedFlow()
        // For each incoming id, the categories mode is computed before the account lookup. Eagerly
        // starts collecting at once, and value stays null until the first id arrives.
        override val selectedAccountFlow: StateFlow<Account?> =
            selectedStateRepository.selectedAccountIdFlow.map {
                    determineCategoriesMode(it, false)
                    preferences.getAccount(it)
                }.stateIn(scope, SharingStarted.Eagerly, null)

        companion object {
            private val FOLDER_CHANGE_DEBOUNCE_MS = 25.toDuration(DurationUnit.MILLISECONDS)
        }

        // A folder replaced within 25 ms is never emitted. For example, two selections 10 ms apart
        // deliver only the second. The cast throws if the repository emits anything that is not a
        // Folder.
        @OptIn(FlowPreview::class)
        override val selectedFolderFlow: Flow<Folder> =
            selectedStateRepository
                .selectedFolderFlow
                .map { it as Folder }
                .debounce(FOLDER_CHANGE_DEBOUNCE_MS)

        // Account and folder go to the repository in one call rather than as two separate updates.
        fun arrangeOpeningAppFromOutside(
            accountId: Long,
            folder: Folder,
        ) {
            scope.launch {
                selectedStateRepository.updateSelectedAccountAndFolder(accountId, folder)
            }
        }

        override fun clearNavDrawer() {
            scope.launch {
                // -333 marks that no account is selected
                selectedStateRepository.updateSelectedAccountId(-333L)
            }
            // This runs synchronously while the id update is launched, so the null mode can be
            // emitted before the -333 id is stored.
            setCategoriesMode(null)
        }

        override suspend fun determineCategoriesMode(
            accountId: Long,
            ignoreInvalidFolder: Boolean,
        ) {
            // only determine the categories mode if the ID is valid
            var folder: Folder
            // The account id might not have been set yet, do not proceed
            if (accountId == -333L) return
            // An account with no entry in the map is treated as having One Inbox disabled.
            val isOneInboxEnabled =
                oneInboxRepository.userIdOneInboxStateMapFlow.value[accountId]?.isOneInboxFeatureEnabled ?: false

            // The unified check comes first, so -100 always yields UnifiedInbox whatever the One
            // Inbox map says.
            val typeInboxFolder =
                when {
                    // -100 is the id of the unified account
                    accountId == -100L -> {
                        FolderType.Special.UnifiedInbox
                    }
                    isOneInboxEnabled -> {
                        FolderType.SmartFolder.General
                    }
                    else -> {
                        FolderType.ImapFolder.Inbox
                    }
                }

            folder = folderManager.getFolderForType(accountId, typeInboxFolder)
            // With ignoreInvalidFolder true, an invalid folder leaves the current mode untouched.
            // selectedAccountFlow passes false, so there a mode is set even for an invalid folder.
            if (folder.isInvalidFolder && ignoreInvalidFolder) return
            setCategoriesMode(CategoriesMode(folder, isOneInboxEnabled))
        }

        @Synchronized
        fun setCategoriesMode(categoriesMode: CategoriesMode?) {
            // Comparison uses equals, so setting an equal mode again neither logs nor emits.
            if (this.categoriesMode != categoriesMode) {
                Timber.d("Setting categories mode to $categoriesMode")
                this.categoriesMode = categoriesMode
                _categoriesModeFlow.tryEmit(categoriesMode)
            }
        }

        override fun setSelectedAccount(accountId: Long) {
            Timber.d("selecting account, current: ${selectedAccountFlow.value}, new: $accountId")
            scope.launch {
                selectedStateRepository.updateSelectedAccountId(accountId)
            }
        }

        // If the uuid matches no account, accountId is null and no selection is made.
        override fun setSelectedAccountByUuid(accountUuid: String) {
            val accountId =
                if (accountUuid == "com.meltarix.portal.ui.database.MailProvider.unified_account") {
                    -100L
                } else {
                    preferences.getAccount(accountUuid)?.accountId
                }
            accountId?.let {
                setSelectedAccount(accountId)
            }
        }

        // The update is launched, so this returns before the repository has the new folder.
        override fun setSelectedFolder(folder: Folder) {
            scope.launch {
                selectedStateRepository.updateMailList(folder)
            }
        }
    }
