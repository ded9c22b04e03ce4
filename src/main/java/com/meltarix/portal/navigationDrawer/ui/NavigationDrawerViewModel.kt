/*
 * Defines the contract between the navigation drawer UI and the object holding its state.
 * Read-only StateFlows expose accounts, folders, the selection, the header and visibility flags.
 * Methods carry user actions and lifecycle calls back the other way. Callers observe the flows and
 * call the methods but never write state themselves.
 */
package com.meltarix.portal.navigationDrawer.ui

import android.content.Context

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.inapppurchase.entrypoint.model.EntryPointInfo
import com.meltarix.portal.android.looksui.components.accountspicker.AccountItem
import com.meltarix.portal.android.mail.commons.esim.ESimOfferType
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.navigationDrawer.NavigationDrawerManagerInterface
import com.meltarix.portal.navigationDrawer.compose.OneShotState
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerFolderRepresentation

import kotlinx.coroutines.flow.StateFlow

interface NavigationDrawerViewModel {
    val navigationDrawerManager: NavigationDrawerManagerInterface
    val entryPointInfo: StateFlow<EntryPointInfo>
    val accountItemsFlow: StateFlow<List<AccountItem>>
    val folders: StateFlow<List<NavigationDrawerFolderRepresentation>>
    val headerTitleResource: StateFlow<Int>
    val foldersTitleButtonsAreVisible: StateFlow<Boolean>
    val drawerLockLayoutIsVisible: StateFlow<Boolean>
    val selectedFolder: StateFlow<SelectedFolder?>
    val openAddAccountPageWhenAccountsListEmpty: OneShotState<Unit>
    val premiumLookAndFeelEnabled: StateFlow<Boolean>
    val esimOfferType: StateFlow<ESimOfferType?>
    val navDrawerUIState: StateFlow<NavigationDrawerUIState>
    val remoteRefreshingFolders: StateFlow<Boolean>
    val showAllFolders: StateFlow<Boolean>
    val showAllFoldersButtonVisible: StateFlow<Boolean>
    /**
     * This is a plain value, not a flow, so a reader gets the current UUID and is not notified
     * when it changes; it may be null.
     */
    val selectedAccountUUID: String?
    val selectedAccountFlow: StateFlow<Account?>
    val accountListExpanded: StateFlow<Boolean>
    val categoriesMode: StateFlow<CategoriesMode>
    val alertCenterState: StateFlow<Boolean>

    fun onResumeFunctions()

    fun eSimTileVisibilityChanged(visible: Boolean)

    fun eSimTileClicked()

    /**
     * The result comes through a callback rather than a return value, so the list need not be
     * ready when this call returns.
     */
    fun getFolders(listener: (List<NavigationDrawerFolderRepresentation>) -> Unit)

    fun toggleAccountListExpanded(expand: Boolean)

    fun setAccountListState(state: AccountListState)

    fun onFolderSelected(folderRepresentation: NavigationDrawerFolderRepresentation)

    fun getWebDe3WayCheckedFolderName(context: Context, accountId: Long, inbox: FolderType.ImapFolder.Inbox): String

    fun remoteRefreshFolders()

    /**
     * It has an empty default body, so an implementation may skip overriding it, and the call then
     * does nothing.
     */
    fun dispatchAnaUri(uri: String) {}

    fun toggleShowAllFolders()

    fun trackEvent(section: TrackerSection)
}
