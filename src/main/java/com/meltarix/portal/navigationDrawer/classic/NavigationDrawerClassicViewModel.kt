/*
 * Supplies the classic navigation drawer with two folder lists, ordinary folders and smart-inbox
 * folders, each published through its own LiveData. Construction triggers a refresh that launches
 * one background coroutine per list; each coroutine collects a repository flow for the current
 * account and posts mapped representations. Starting a new load cancels the previous job of the
 * same kind. Account id, teaser visibility and the selected folder live in the SavedStateHandle,
 * while the show-all toggle lives in SharedPreferences, and the account is re-read from account
 * preferences on every access.
 */
package com.meltarix.portal.navigationDrawer.classic

import android.content.SharedPreferences
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.flow.filterIterable
import com.meltarix.portal.flow.mapIterable
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.model.Folder
import com.meltarix.portal.manager.SmartInboxNavDrawerEntriesVisibility
import com.meltarix.portal.manager.SmartInboxNavDrawerEntryState
import com.meltarix.portal.manager.SmartInboxNavDrawerVisibilityHelper
import com.meltarix.portal.navigationDrawer.data.DrawerFolder
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerNonVirtualFolderRepresentation
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerVirtualFolderRepresentation
import com.meltarix.portal.navigationDrawer.repo.NavigationDrawerRepo
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class NavigationDrawerClassicViewModel(
    private val savedStateBundle: SavedStateHandle,
    private val smartInboxPermissionStore: SmartInboxPermissionStore,
    private val backgroundDispatcher: CoroutineContext,
    private val navigationDrawerRepo: NavigationDrawerRepo,
    private val featureManager: FeatureManager,
    private val accountPreferences: Preferences,
    private val sharedPreferences: SharedPreferences,
    private val commandEnqueuer: PersistentCommandEnqueuer,
) : ViewModel() {

    /**
     * Written only by getNormalFolders via postValue, so observers see updates on the main thread
     * even though collection runs on the background dispatcher.
     */
    val normalFolderListLiveData: MutableLiveData<List<NavigationDrawerNonVirtualFolderRepresentation>> =
        MutableLiveData()
    val smartInboxFolderListLiveData: MutableLiveData<List<NavigationDrawerVirtualFolderRepresentation>> =
        MutableLiveData()

    /**
     * Kept so the next load can cancel the old collector; without this, two live flows could post
     * into the same LiveData in turn.
     */
    private var lastGetNormalFoldersJob: Job? = null
    private var lastGetVirtualFoldersJob: Job? = null
    /**
     * Restored from saved state, or Folder.Invalid when absent; in unified mode it is overwritten
     * with the first folder of every emission.
     */
    var selectedFolder: Folder = savedStateBundle.get<Folder>(SELECTED_FOLDER_KEY) ?: Folder.Invalid

    init {
        // Runs after selectedFolder is initialised, since property initialisers and init blocks
        // execute in declaration order.
        refreshAllNavigationDrawerData()
    }

    var isTeaserVisible: Boolean
        get() = savedStateBundle[TEASER_VISIBILITY_KEY] ?: false
        private set(value) = savedStateBundle.set(TEASER_VISIBILITY_KEY, value)

    var showAllFolders: Boolean
        get() = sharedPreferences.getBoolean(SHOW_ALL_KEY, false)
        set(value) {
            // The key carries no account id, so the toggle is shared by every account using these
            // preferences; apply() writes asynchronously.
            sharedPreferences.edit().putBoolean(SHOW_ALL_KEY, value).apply()
        }

    /**
     * Throws when no id was stored in the handle, so account and both loaders require
     * ACCOUNT_ID_KEY to be present before use.
     */
    var accountId: Long
        get() = savedStateBundle.get<Long>(ACCOUNT_ID_KEY)
            ?: throw IllegalArgumentException("Account should not be null")
        private set(value) = savedStateBundle.set(ACCOUNT_ID_KEY, value)

    val isUnifiedAccountId: Boolean get() = accountId == UNIFIED_ACCOUNT_ID

    fun updateFoldersData() {
        viewModelScope.launch(backgroundDispatcher) {
            // Fire-and-forget; the result reaches the drawer only through the repository flows
            // already being collected.
            commandEnqueuer.listFolders(accountId, true)
        }
    }

    fun switchSeeAllFolders() {
        // Reloads only the normal list; for example, with ten folders the collapsed view shows
        // four, and after switching it shows all ten.
        showAllFolders = !showAllFolders
        getNormalFolders()
    }

    fun switchCollapseVirtualFolders() {
        // When account is null nothing is toggled, but the smart-inbox list is still reloaded.
        account?.let { it.isSmartInboxFoldersCollapsed = !it.isSmartInboxFoldersCollapsed }
        getVirtualFolders()
    }

    val isSmartInboxFoldersCollapsed get() = account?.isSmartInboxFoldersCollapsed ?: false

    /**
     * Writes only on a real change and does not reload either list by itself.
     */
    fun updateAfterAccountChange(newAccountId: Long) {
        if (accountId != newAccountId) {
            accountId = newAccountId
        }
    }

    fun shouldShowFolderActions(): Boolean = account != null

    /**
     * Returns null when nothing has been posted yet or no entry has that type.
     */
    fun getFolderFor(folderType: Int): Folder? {
        return smartInboxFolderListLiveData.value
            ?.firstOrNull { it.folderType == folderType }
            ?.folder
    }

    fun getNormalFolderTypeFor(folder: Folder): Int? {
        return normalFolderListLiveData.value
            ?.firstOrNull { it.folder == folder }
            ?.folderType
    }

    fun getSmartInboxFolderTypeFor(folder: Folder): Int? {
        return smartInboxFolderListLiveData.value
            ?.firstOrNull { it.folder == folder }
            ?.folderType
    }

    internal fun refreshAllNavigationDrawerData() {
        getNormalFolders()
        getVirtualFolders()
    }

    fun getSelectedFolderOrDefault(intendedFolder: Folder): Folder =
        FolderHelper.getSmartInboxFolderOrDefault(intendedFolder, account)

    private fun getVirtualFolders() {
        // Cancels the still-running collector so that only the latest account and visibility state
        // feed the list.
        lastGetVirtualFoldersJob.let { if (it != null && !it.isCancelled) it.cancel() }
        lastGetVirtualFoldersJob = viewModelScope.launch(backgroundDispatcher) {
            val account = account
            // With no account the teaser is hidden and an empty list is posted, so observers never
            // keep a previous account's folders.
            if (account == null) {
                isTeaserVisible = false
                smartInboxFolderListLiveData.postValue(listOf())
                return@launch
            }
            val shouldShowSmartInboxOnBoardingWizard = smartInboxPermissionStore
                .shouldShowSmartInboxOnBoardingWizard(account.uuid)
            val smartInboxNavDrawerEntriesVisibility =
                SmartInboxNavDrawerVisibilityHelper(
                    featureManager,
                    account,
                    shouldShowSmartInboxOnBoardingWizard,
                ).visibility
            isTeaserVisible = smartInboxNavDrawerEntriesVisibility.isTeaserVisible
            if (smartInboxNavDrawerEntriesVisibility.isSmartInboxSectionVisible) {
                // collect suspends for the life of the flow, so this job stays active until the
                // next call cancels it or viewModelScope is cleared.
                navigationDrawerRepo.observeSmartInboxFoldersFlow(account.uuid)
                    .filterIterable {
                        isCategoryVisible(it, smartInboxNavDrawerEntriesVisibility)
                    }
                    .mapIterable { NavigationDrawerVirtualFolderRepresentation(it) }
                    .collect { smartInboxFolderListLiveData.postValue(it) }
            } else {
                smartInboxFolderListLiveData.postValue(listOf())
            }
        }
    }

    // Folder type codes of the smart inbox categories
    @VisibleForTesting
    fun isCategoryVisible(
        drawerFolder: DrawerFolder,
        smartInboxVisibility: SmartInboxNavDrawerEntriesVisibility,
    ) =
        when (drawerFolder.type) {
            // Each listed type is shown only when its own category state is VISIBLE; any other
            // type returns false and is filtered out of the drawer.
            12 ->
                smartInboxVisibility.generalCategoryState ==
                    SmartInboxNavDrawerEntryState.VISIBLE
            10 ->
                smartInboxVisibility.newsletterCategoryState ==
                    SmartInboxNavDrawerEntryState.VISIBLE
            11 ->
                smartInboxVisibility.ordersCategoryState ==
                    SmartInboxNavDrawerEntryState.VISIBLE
            14 ->
                smartInboxVisibility.socialMediaCategoryState ==
                    SmartInboxNavDrawerEntryState.VISIBLE
            else -> false
        }

    private fun getNormalFolders() {
        // Same cancel-then-relaunch pattern as getVirtualFolders, keeping a single collector for
        // normalFolderListLiveData.
        lastGetNormalFoldersJob.let { if (it != null && !it.isCancelled) it.cancel() }
        lastGetNormalFoldersJob = viewModelScope.launch(backgroundDispatcher) {
            // The unified branch ignores showAllFolders and needs no Account, since it uses the
            // unified flow rather than an account uuid.
            if (accountId == UNIFIED_ACCOUNT_ID) {
                navigationDrawerRepo.observeUnifiedInboxFoldersFlow()
                    .mapIterable { NavigationDrawerNonVirtualFolderRepresentation(it) }
                    .collect {
                        // Takes the first entry of each emission as the selection, which requires
                        // every emitted list to be non-empty.
                        selectedFolder = it.first().folder
                        normalFolderListLiveData.postValue(it)
                    }
            } else {
                val account = account
                if (account == null) {
                    normalFolderListLiveData.postValue(listOf())
                    return@launch
                }
                // showAllFolders is read on each emission, so with it false a list of six folders
                // is cut to the first MAX_COLLAPSED_VISIBLE_ROWS, four.
                navigationDrawerRepo.observeNonSmartInboxFoldersFlow(account.uuid)
                    // only the first rows are shown while the list is collapsed
                    .map { if (showAllFolders) it else it.take(MAX_COLLAPSED_VISIBLE_ROWS) }
                    .mapIterable { NavigationDrawerNonVirtualFolderRepresentation(it) }
                    .collect { normalFolderListLiveData.postValue(it) }
            }
        }
    }

    /**
     * A lookup by accountId on each access, returning null when preferences hold no account for
     * that id.
     */
    val account: Account? get() = accountPreferences.getAccount(accountId)

    companion object {
        const val MAX_COLLAPSED_VISIBLE_ROWS = 4
        // Compared against accountId to choose the unified folder flow instead of a per-account
        // one.
        private const val UNIFIED_ACCOUNT_ID = -100L
        // This key, the teaser key and the folder key are saved-state keys, while SHOW_ALL_KEY is
        // a SharedPreferences key.
        private const val ACCOUNT_ID_KEY = "NavigationDrawerFragment.AccountId"
        private const val SHOW_ALL_KEY = "NavigationDrawerFragment.ShowAll"
        private const val TEASER_VISIBILITY_KEY = "NavigationDrawerFragment.TeaserVisibility"
        private const val SELECTED_FOLDER_KEY = "NavigationDrawerFragment.Folder"
    }
}
