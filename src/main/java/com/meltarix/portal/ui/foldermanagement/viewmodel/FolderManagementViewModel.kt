/*
 * Backs a folder-management screen for one account: it holds a current parent folder, shows that
 * folder's subfolders as live data, and turns each folder entity into a list item that carries its
 * allowed actions. setCurrentFolder feeds currentFolderLiveData, and switchMap swaps in a new
 * database query for each parent that is set. The screen's requests are launched as coroutines,
 * and their results come back through the error and resolution channels and the one-shot live data
 * fields. account must be set before the list is observed with a folder in place, because the
 * query needs the account's uuid.
 */
package com.meltarix.portal.ui.foldermanagement.viewmodel

import android.net.Uri
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.BaseFolderHelper
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.room.entities.FolderManagementEntity
import com.meltarix.portal.android.inapppurchase.entrypoint.EntryPointManager
import com.meltarix.portal.android.inapppurchase.ui.model.IapLaunchRequest
import com.meltarix.portal.android.mail.ana.resolver.AnaGeneralResolver
import com.meltarix.portal.android.mail.ana.channel.Resolution
import com.meltarix.portal.android.mail.mailutils.R
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.featuretoggle.features.UpsellFeature
import com.meltarix.portal.helper.refresh.MailRefresherProvider
import com.meltarix.portal.iap.IAPEntryPointDataCreator
import com.meltarix.portal.model.Folder
import com.meltarix.portal.tracking.foldermanagement.FolderManagementTrackerManager
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementAction
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementFolderItem
import com.meltarix.portal.ui.foldermanagement.data.ROOT_FOLDER
import com.meltarix.portal.ui.utils.FolderListPersister
import com.meltarix.portal.util.viewmodel.Event
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Every dependency is internal rather than private, so code in the same module can reach the
 * repository, persister, tracker and feature objects directly.
 */
class FolderManagementViewModel(
    internal val folderManagementRepo: FolderManagementRepo,
    internal val folderListPersister: FolderListPersister,
    internal val preferences: Preferences,
    internal val mailRefresherProvider: MailRefresherProvider,
    internal val iapEntryPointDataCreator: IAPEntryPointDataCreator,
    internal val tracker: FolderManagementTrackerManager,
    internal val upsellFeature: UpsellFeature,
    internal val entryPointManager: EntryPointManager,
    internal val featureManager: FeatureManager,
    internal val anaGeneralResolver: AnaGeneralResolver
) : ViewModel() {

    private val defaultDispatcher = Dispatchers.Default
    private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Read only when folderLiveData builds its query; if it is still null then, requireNotNull
     * throws IllegalArgumentException inside switchMap.
     */
    var account: Account? = null
        set(value) {
            field = value
        }

    /**
     * Starts empty, so no subfolder query runs until the first setCurrentFolder call, even though
     * currentFolder already defaults to ROOT_FOLDER.
     */
    private val currentFolderLiveData =
        MutableLiveData<FolderManagementFolderItem>()

    /**
     *Contains the flow with subfolders for the current folder.
     *
     * Every time a change in current folder data is triggered, we use switchMap to
     * compose a new flow based on the folderId provided. The system handles the
     * cancellation of the old flow if it's still alive.
     *
     * current folder is the parent folder for any sub folders added.
     */
    val folderLiveData: LiveData<Pair<FolderManagementFolderItem, List<FolderManagementFolderItem>>> = currentFolderLiveData.switchMap { newFolder ->
        newFolder.id.let { id ->
            requireNotNull(account?.mUuid).let { uuId ->
                val folder = Folder.ImapFolder(id)
                // The query filters by account uuid, parent folder id and every IMAP folder type.
                // Each emission pairs the parent that was current for this query with its
                // converted children, so an observer can tell which parent a list belongs to. An
                // entity whose type reaches the else branch of convertToFolderManagementItem
                // throws inside this map.
                folderManagementRepo.folderRepository.dao()
                    .getFoldersWithCount(uuId, folder.folderId, FolderType.ImapFolder.allValues)
                    .map { entities -> newFolder to entities.map { convertToFolderManagementItem(it) } }
                    .asLiveData(viewModelScope.coroutineContext)
            }
        }
    }

    /**
     * A Channel made with no capacity argument is a rendezvous channel, so send suspends until a
     * collector takes the message. Because receiveAsFlow fans out, each message reaches only one
     * collector.
     */
    internal val _errorMessageEvents = Channel<ErrorMessage>()
    val errorMessageEvents = _errorMessageEvents.receiveAsFlow()

    internal val _anaResolutionEvents = Channel<Resolution>()
    val anaResolutionEvents = _anaResolutionEvents.receiveAsFlow()

    internal val _showProgressLiveData = MutableLiveData<Event<Int>>()
    val showProgressLiveData: LiveData<Event<Int>>
        get() = _showProgressLiveData

    internal val _hideProgressLiveData = MutableLiveData<Event<Any>>()
    val hideProgressLiveData: LiveData<Event<Any>>
        get() = _hideProgressLiveData

    internal val _successMessageLiveData = MutableLiveData<Event<Int>>()
    val successMessageLiveData: LiveData<Event<Int>>
        get() = _successMessageLiveData

    /**
     * A plain Boolean rather than an Event, so LiveData replays the latest value to every new
     * observer.
     */
    internal val _alphabeticSortingLiveData = MutableLiveData<Boolean>()
    val alphabeticSortingLiveData: LiveData<Boolean>
        get() = _alphabeticSortingLiveData

    internal val _openExpireDaysBottomSheetEvent =
        MutableLiveData<Event<FolderManagementFolderItem>>()
    val openExpireDaysBottomSheetEvent: LiveData<Event<FolderManagementFolderItem>> =
        _openExpireDaysBottomSheetEvent

    /**
     * Not wrapped in Event, so the last request stays stored and LiveData hands it to any observer
     * that attaches later.
     */
    internal val _openInAppPurchaseEvent = MutableLiveData<IapLaunchRequest>()
    val openInAppPurchaseEvent: LiveData<IapLaunchRequest> = _openInAppPurchaseEvent

    internal var subFoldersSupported = false

    internal var currentFolder: FolderManagementFolderItem = ROOT_FOLDER

    var accountId: Long = -1L

    /**
     * Returns the selected folder but makes its parent current, so the list shows the selected
     * folder among its siblings. If the selected id has no row, ROOT_FOLDER is both set and
     * returned. If the parent id has no row, as for a top-level folder, the root becomes current.
     * Because setCurrentFolder assigns LiveData.value, this must resume on the main thread.
     */
    suspend fun loadFolderToEdit(selectedFolderID: Long): FolderManagementFolderItem {
        val currentFolder = folderManagementRepo.getByIdWithSubFolderCount(selectedFolderID)
        if (currentFolder == null) {
            setCurrentFolder(ROOT_FOLDER)
            return ROOT_FOLDER
        }
        val selectedFolder = convertToFolderManagementItem(entity = currentFolder)

        val selectedFolderParentId = selectedFolder.parentFolderId
        // A parent that exists is also converted, so a parent of an unsupported type throws here
        // before any folder is set.
        val parentFolder = folderManagementRepo.getByIdWithSubFolderCount(selectedFolderParentId)
            ?.let { convertToFolderManagementItem(it) } ?: ROOT_FOLDER

        setCurrentFolder(parentFolder)

        return selectedFolder
    }

    /**
     * Makes the given folder the parent whose subfolders are listed, falling back to ROOT_FOLDER
     * when the id has no row. Like loadFolderToEdit, it must run on the main thread.
     */
    suspend fun loadParentAndObserveSubFoldersFlow(parentFolderID: Long) {
        val parentEntityFolder: FolderManagementEntity? =
            folderManagementRepo.getByIdWithSubFolderCount(parentFolderID)
        val parentFolder = parentEntityFolder?.let { convertToFolderManagementItem(it) } ?: ROOT_FOLDER
        setCurrentFolder(parentFolder)
    }

    /**
     * Writes the plain field first and then the live data, so when the switchMap runs,
     * currentFolder already matches the folder it is querying. LiveData.value throws if it is set
     * off the main thread.
     */
    fun setCurrentFolder(folderItem: FolderManagementFolderItem) {
        currentFolder = folderItem
        currentFolderLiveData.value = folderItem
    }

    // The screen's requests; each runs in viewModelScope on the main thread, as the live data
    // they set require.
    fun goToParentFolder() { viewModelScope.launch { runGoToParentFolder() } }

    fun loadParentFolder(folderIdToEdit: Long) { viewModelScope.launch { runLoadParentFolder(folderIdToEdit) } }

    fun refreshFolder() { viewModelScope.launch { runRefreshFolder() } }

    fun createFolder(folderName: String) { viewModelScope.launch { runCreateFolder(folderName) } }

    fun renameFolder(folderId: Long, newFolderName: String) { viewModelScope.launch { performRenameFolder(folderId, newFolderName) } }

    fun changeExpireTime(newExpireTime: Int, folderId: Long) { viewModelScope.launch { runChangeExpireTime(newExpireTime, folderId) } }

    fun setAlphabeticSorting(isEnabled: Boolean) { viewModelScope.launch { runSetAlphabeticSorting(isEnabled) } }

    fun updateFolderSyncState(folder: FolderManagementFolderItem) { viewModelScope.launch { runUpdateFolderSyncState(folder) } }

    fun deleteFolder(folderId: Long) { viewModelScope.launch { runDeleteFolder(folderId) } }

    fun onUpsellClick() { viewModelScope.launch { runOnUpsellClick() } }

    fun onUpsellClicked() { viewModelScope.launch { runOnUpsellClicked() } }

    fun resolveAnaUri(uri: Uri) { viewModelScope.launch { runResolveAnaUri(uri) } }

    /**
     * messageResId is a string resource; when upsellAction is left as None, the error carries no
     * upsell path.
     */
    data class ErrorMessage(
        @StringRes val messageResId: Int,
        val upsellAction: UpsellAction = UpsellAction.None
    ) {
        /**
         * Sealed, so the screen's when over Legacy, AnaUri (which carries the uri to resolve) and
         * None can be exhaustive without an else branch.
         */
        sealed interface UpsellAction {
            data object Legacy : UpsellAction
            data class AnaUri(val anaUri: Uri) : UpsellAction

            data object None : UpsellAction
        }
    }


    companion object {
        /**
         * Lives in the companion so the mapping needs no view model instance. It reads only the
         * entity, and it throws for folder types that have no branch below.
         */
        internal fun convertToFolderManagementItem(entity: FolderManagementEntity): FolderManagementFolderItem {
            val folderEntity = entity.folderEntity
            val allActions = mutableListOf<FolderManagementAction>()
            // folderType.value is used as an index into folderIconsValues. With a five-entry
            // table, a value of 4 picks the last icon, while a value of 5 or a negative value
            // falls back to the generic folder icon.
            val iconRes = if (folderEntity.folderType.value < BaseFolderHelper
                    .folderIconsValues.size && folderEntity.folderType.value >= 0
            ) {
                BaseFolderHelper.folderIconsValues[folderEntity.folderType.value]
            } else {
                R.drawable.ic_mail_navigationdrawer_folder_generic
            }
            // A null expireDays becomes 0 in the item, so the item always holds a non-null Int.
            val epxireDays: Int = folderEntity.expireDays ?: 0
            val folderType = folderEntity.folderType
            when (folderType) {
                // Inbox can hold subfolders and change expire days, but it has no delete, rename
                // or sync-toggle action.
                FolderType.ImapFolder.Inbox -> {
                    allActions.add(FolderManagementAction.HAS_OVERFLOW_MENU)
                    allActions.add(FolderManagementAction.CAN_HAVE_SUB_FOLDERS)
                    allActions.add(FolderManagementAction.CHANGE_EXPIRE_DAYS)
                }
                // Archive and Default folders are the only types that get every action, including
                // delete and rename.
                FolderType.ImapFolder.Archive,
                FolderType.ImapFolder.Default -> {
                    allActions.add(FolderManagementAction.HAS_OVERFLOW_MENU)
                    allActions.add(FolderManagementAction.DELETE)
                    allActions.add(FolderManagementAction.RENAME)
                    allActions.add(FolderManagementAction.CHANGE_SYNC)
                    allActions.add(FolderManagementAction.CHANGE_EXPIRE_DAYS)
                    allActions.add(FolderManagementAction.CAN_HAVE_SUB_FOLDERS)
                }

                // These folders get no management actions
                FolderType.Filter.Favorites,
                FolderType.ImapFolder.Drafts,
                FolderType.ImapFolder.Outbox -> {
                }

                // Sent and Unknown folders get only the overflow menu and the expire-days change:
                // no sync toggle and no subfolders.
                FolderType.ImapFolder.Sent,
                FolderType.ImapFolder.Unknown -> {
                    allActions.add(FolderManagementAction.HAS_OVERFLOW_MENU)
                    allActions.add(FolderManagementAction.CHANGE_EXPIRE_DAYS)
                }

                // Spam can toggle sync, unlike Sent, but it cannot hold subfolders.
                FolderType.ImapFolder.Spam -> {
                    allActions.add(FolderManagementAction.HAS_OVERFLOW_MENU)
                    allActions.add(FolderManagementAction.CHANGE_SYNC)
                    allActions.add(FolderManagementAction.CHANGE_EXPIRE_DAYS)
                }

                // Trash has the same actions as Spam and can also hold subfolders.
                FolderType.ImapFolder.Trash -> {
                    allActions.add(FolderManagementAction.HAS_OVERFLOW_MENU)
                    allActions.add(FolderManagementAction.CHANGE_SYNC)
                    allActions.add(FolderManagementAction.CHANGE_EXPIRE_DAYS)
                    allActions.add(FolderManagementAction.CAN_HAVE_SUB_FOLDERS)
                }

                else -> {
                    // Any folder type without a branch here is rejected, which ends the conversion
                    // with an exception instead of returning an item with no actions.
                    throw IllegalArgumentException("Not a valid folder type for folder management")
                }
            }

            // subfolderCount comes from the wrapping entity rather than from folderEntity, because
            // the count is computed by the WithSubFolderCount and WithCount queries.
            return FolderManagementFolderItem(
                id = folderEntity.id,
                name = folderEntity.name,
                folderType = folderEntity.folderType,
                isSynced = folderEntity.isSyncEnabled,
                parentFolderId = folderEntity.parentFolderId,
                resourceId = iconRes,
                expireDays = epxireDays,
                availableActions = allActions,
                subfolderCount = entity.subFoldersCount
            )
        }
    }
}
