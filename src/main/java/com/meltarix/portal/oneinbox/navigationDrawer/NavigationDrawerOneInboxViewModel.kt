/*
 * Feeds the One Inbox navigation drawer a list of folder representations for one account. The
 * account id and the initial selected folder come from the SavedStateHandle, and the show-all flag
 * lives in SharedPreferences. Changing the selected folder, the account or the flag restarts one
 * background job. That job observes the repo's folder flow for the account's uuid, keeps only the
 * first eight rows unless show-all is set, converts each entry and posts the list that the lookup
 * methods search. Saved state must already hold the account id, because init reads it.
 */
package com.meltarix.portal.oneinbox.navigationDrawer

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.NavigationDrawerFolderTypeConverter
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerFolderRepresentation
import com.meltarix.portal.navigationDrawer.repo.NavigationDrawerRepo
import com.meltarix.portal.service.PersistentCommandEnqueuer
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

@Suppress("TooManyFunctions")
class NavigationDrawerOneInboxViewModel(
    private val savedStateBundle: SavedStateHandle,
    private val backgroundDispatcher: CoroutineContext,
    private val navigationDrawerRepo: NavigationDrawerRepo,
    private val accountPreferences: Preferences,
    private val sharedPreferences: SharedPreferences,
    private val commandEnquirer: PersistentCommandEnqueuer
) : ViewModel() {

    /**
     * Kept so that each new load can cancel the previous collection; otherwise old flows would
     * keep posting lists alongside the new one.
     */
    private var lastGetAllFoldersJob: Job? = null
    val folderListLiveData = MutableLiveData<List<NavigationDrawerFolderRepresentation>>()

    /**
     * Restored from saved state; falls back to Folder.Invalid when none was saved.
     */
    var selectedFolder: Folder = savedStateBundle.get<Folder>(FOLDER_KEY) ?: Folder.Invalid
        set(value) {
            field = value
            // Every assignment restarts the folder collection, even when the folder is unchanged.
            getAllNavigationDrawerData()
        }

    var isShowingAllFolders: Boolean
        get() = sharedPreferences.getBoolean(SHOW_ALL_KEY, false)
        set(value) {
            sharedPreferences.edit().putBoolean(SHOW_ALL_KEY, value).apply()
        }

    var accountId: Long
        get() {
            // A missing id throws instead of falling back, and init reaches this during
            // construction.
            return savedStateBundle.get<Long>(ACCOUNT_ID_KEY)
                ?: throw IllegalArgumentException("Account should not be null")
        }
        private set(value) {
            savedStateBundle.set(ACCOUNT_ID_KEY, value)
        }

    // -100 is the account id of the unified account
    val isUnifiedAccountId: Boolean
        get() = accountId == -100L

    val account: Account?
        get() = accountPreferences.getAccount(accountId)

    init {
        getAllNavigationDrawerData()
    }

    fun updateFoldersData() {
        viewModelScope.launch(backgroundDispatcher) {
            commandEnquirer.listFolders(accountId, true)
        }
    }

    fun switchSeeAllFolders() {
        // The map step reads the flag on each emission, but it runs only when the repo emits
        // again, so the restart re-emits the current list with the new limit.
        isShowingAllFolders = !isShowingAllFolders
        getAllFolders()
    }

    fun updateAfterAccountChange(newAccountId: Long) {
        // Passing the current id does nothing, which avoids a needless restart.
        if (accountId != newAccountId) {
            accountId = newAccountId
            getAllNavigationDrawerData()
        }
    }

    fun shouldShowFolderActions(): Boolean {
        return account != null
    }

    /**
     * Both lookups search only the last posted list, so they return null before the first emission
     * and, while collapsed, for folders past the eighth row.
     */
    fun getFolderIdFor(folderType: Int): Folder? {
        return folderListLiveData.value
            ?.find { it.folderType == folderType }
            ?.folder
    }

    fun getFolderTypeFor(folder: Folder): Int? {
        return folderListLiveData.value
            ?.find { it.folder == folder }
            ?.folderType
    }

    private fun getAllNavigationDrawerData() {
        getAllFolders()
    }

    private fun getAllFolders() {
        lastGetAllFoldersJob?.let {
            if (!it.isCancelled) {
                it.cancel()
            }
        }
        lastGetAllFoldersJob = viewModelScope.launch(backgroundDispatcher) {
            // The account is resolved once per launch, and a missing account empties the drawer
            // instead of observing.
            val account = account
            if (account != null) {
                navigationDrawerRepo.observeOneInboxFoldersFlow(account.uuid)
                    .map {
                        if (isShowingAllFolders) {
                            it
                        } else {
                            it.take(MAX_COLLAPSED_VISIBLE_ROWS)
                        }
                    }
                    .map { list ->
                        list.map { NavigationDrawerFolderTypeConverter.getOneInboxFolderRepresentation(it) }
                    }
                    .collect {
                        // postValue is used because this runs on backgroundDispatcher, and posts
                        // made in quick succession may merge so that observers see only the latest
                        // list.
                        folderListLiveData.postValue(it)
                    }
            } else {
                folderListLiveData.postValue(listOf())
            }
        }
    }

    companion object {
        const val ACCOUNT_ID_KEY = "NavigationDrawerFragment.AccountId"
        const val FOLDER_KEY = "NavigationDrawerFragment.Folder"
        private const val SHOW_ALL_KEY = "NavigationDrawerFragment.ShowAll"
        private const val MAX_COLLAPSED_VISIBLE_ROWS = 8
    }
}
