package com.meltarix.portal.navigationDrawer.compose

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.Fragment
import com.mail.mobile.android.mail.R
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountUiEvents
import com.meltarix.portal.android.looksui.components.accountspicker.AccountItem
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.NavigationDrawerManagerForPreview
import com.meltarix.portal.navigationDrawer.data.CountType
import com.meltarix.portal.navigationDrawer.data.DrawerAccountRepresentation
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerFolderRepresentation
import com.meltarix.portal.navigationDrawer.ui.CategoriesMode
import com.meltarix.portal.navigationDrawer.ui.EsimOfferHandler
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerParams
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerUIState
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerViewModel
import com.meltarix.portal.navigationDrawer.ui.SelectedFolder
import com.meltarix.portal.navigationDrawer.viewmodel.AccountUuidIndicators
import com.meltarix.portal.ui.pinlock.PinLockManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Must be called from a composition because it reads LocalContext.current. When no model is
 * passed, the default argument builds a new fake view model on every call.
 */
@Suppress("unused")
@Composable
fun navigationDrawerParamsForPreview(
    model: NavigationDrawerViewModel = getViewModelForPreview()
): NavigationDrawerParams {
    return NavigationDrawerParams(
        model = model,
        hostActivityApi = getHostActivityApiForPreview(),
        accountUiEvents = AccountUiEvents { },
        mailModuleTracker = mailModuleTracker,
        pinLockManager = PinLockManager(LocalContext.current),
        openMyAccount = { },
        openMyPackages = { },
        trackEsimAction = { }
    )
}

// The tracker is never needed in previews; resolving it fails on purpose.
private val mailModuleTracker: Lazy<MailModuleTracker> = lazy {
    TODO()
}

/**
 * Each call returns a new anonymous object. Values that tests read through it are therefore not
 * shared between calls, except previewFolders, which is one top-level list.
 */
fun getViewModelForPreview(): NavigationDrawerViewModel {
    return object : NavigationDrawerViewModel {
        val selectedAccountRep = DrawerAccountRepresentation(
            1, "1x1x1x1x1x1", "Mr Selected", "mr.selected@preview.example", 4, true
        )
        val accountRep = DrawerAccountRepresentation(
            2, "2x2x2x2x2x2", "Mr Somebody", "mr.somebody@preview.example", 45, false
        )
        /**
         * Uses the same id 2 and uuid as accountRep and differs only in its much longer name and
         * address, so the list holds three entries of which two share identifiers.
         */
        val accountRepLongName = DrawerAccountRepresentation(
            2, "2x2x2x2x2x2", "Mr Longname Longname Longname Longname Longname",
            "mr.longname.longname.longname.longname.longname@preview.example", 31, false
        )

        override val selectedAccountUUID: String = ""
        override val currentAccountRepresentations: StateFlow<List<DrawerAccountRepresentation>> =
            MutableStateFlow(listOf(selectedAccountRep, accountRep, accountRepLongName))
        override val indicatorType: StateFlow<List<AccountUuidIndicators>> =
            MutableStateFlow(emptyList())
        override val accountItemsFlow: StateFlow<List<AccountItem>> =
            MutableStateFlow(emptyList())
        override val categoriesMode: StateFlow<CategoriesMode> =
            MutableStateFlow(CategoriesMode())
        override val folders: StateFlow<List<NavigationDrawerFolderRepresentation>> =
            MutableStateFlow(previewFolders)
        override val showAllFolders: StateFlow<Boolean> =
            MutableStateFlow(false)
        override val showAllFoldersButtonVisible: StateFlow<Boolean> =
            MutableStateFlow(true)
        override val shouldShowUpSelling: StateFlow<Boolean> =
            MutableStateFlow(false)
        /**
         * Unlike the neighbouring properties, this getter creates a new MutableStateFlow on every
         * read. Each collector gets its own flow, although every one of them holds false.
         */
        override val alertCenterState: StateFlow<Boolean>
            get() = MutableStateFlow(false)
        /**
         * Folder id 0 with an Undefined type matches none of the ids 1 to 3 in previewFolders.
         */
        override val selectedFolder: StateFlow<SelectedFolder> =
            MutableStateFlow(SelectedFolder(Folder.ImapFolder(0), FolderType.ImapFolder.Undefined))
        override val drawerLockLayoutIsVisible: StateFlow<Boolean> =
            MutableStateFlow(true)
        override val foldersTitleButtonsAreVisible: StateFlow<Boolean> =
            MutableStateFlow(true)
        override val remoteRefreshingFolders: StateFlow<Boolean> =
            MutableStateFlow(true)
        override val openAddAccountPageWhenAccountsListEmpty = OneShotState<Unit>()
        /**
         * A fresh NavigationDrawerManagerForPreview is constructed on each access, so state set on
         * one instance is not seen through the next read.
         */
        override val navigationDrawerManager: NavigationDrawerManagerForPreview
            get() = NavigationDrawerManagerForPreview()
        override val accountListExpanded: StateFlow<Boolean> =
            MutableStateFlow(true)
        override val smartInboxPermissionGranted: StateFlow<Boolean> =
            MutableStateFlow(true)
        override val headerTitleResource: StateFlow<Int> =
            MutableStateFlow(1)
        override val navDrawerUIState: StateFlow<NavigationDrawerUIState> =
            MutableStateFlow(NavigationDrawerUIState())
        override val selectedAccountFlow: StateFlow<Account?> =
            MutableStateFlow(null)

        override fun esimTileVisibilityChanged(isVisible: Boolean) {}
        /**
         * emptyFlow completes without emitting anything, so a collector never receives a handler,
         * not even null, and the click callback is never invoked.
         */
        override fun getEsimOfferHandler(onEsimOfferClicked: (String) -> Unit): Flow<EsimOfferHandler?> {
            return emptyFlow()
        }

        /**
         * The completion callback is never called. Drawer content comes only from the folders
         * StateFlow above.
         */
        override fun getFolders(getFoldersCompleted: (List<NavigationDrawerFolderRepresentation>) -> Unit) {}
        override fun onResumeFunctions() {}
        override fun onFolderSelected(folderRepresentation: NavigationDrawerFolderRepresentation) {}
        /**
         * Ignores all three arguments and always returns the same text.
         */
        override fun getWebDe3WayCheckedFolderName(
            context: Context,
            accountId: Long,
            folderType: FolderType
        ): String {
            return "preview folder"
        }

        override fun drawerIsOpened() {}
        override fun drawerIsClosed() {}
        override fun remoteRefreshFolders() {}
        /**
         * Reports one-inbox mode as active even though the actions that could change it are
         * no-ops.
         */
        override fun isOneInboxActive(): Boolean = true
        override fun toggleShowAllFolders() {}
        override fun trackVirtualFolderClick(folder: Folder, selectedAccountId: Long) {}
        override fun toggleAccountListExpanded(newValue: Boolean) {}
        override fun checkIfFlexibleUpdateIsAvailable() {}
        override fun trackEsimAction(trackerSection: TrackerSection) {}
        override fun trackIapEntryPoint(trackerSection: TrackerSection, mediaCode: String) {}
        override fun storageQuotaTeaserVisibilityChanged(isVisible: Boolean, usedStoragePercent: Float) {}
        override fun trackStorageQuotaTeaserClick(usedStoragePercent: Float) {}
    }
}

/**
 * Every command is a no-op. The queries answer with fixed values: the drawer is closed, no main
 * fragment exists and no interception is showing.
 */
private fun getHostActivityApiForPreview(): HostActivityApi {
    return object : HostActivityApi {
        override fun closeDrawer() {}
        override fun isDrawerOpened() = false
        override fun updateToolbarTitle(title: String) {}
        override fun updateToolbarTitle(title: String, subtitle: String) {}
        override fun showHamburger(show: Boolean) {}
        override fun showBottomNavigation() {}
        override fun hideBottomNavigation() {}
        override fun enableDrawer(enabled: Boolean) {}
        override fun openDrawer() {}
        override fun getCurrentMainFragment(): Fragment? = null
        override fun isShowingInterception(): Boolean = false
    }
}

/**
 * Sample folders for the fake view model's folders flow: one IMAP inbox and two virtual smart
 * folders for newsletters and orders, with unread counts of 5, 394 and 34.
 */
private val previewFolders = listOf(
    NavigationDrawerFolderRepresentation(
        Folder.ImapFolder(folderId = 1),
        FolderType.ImapFolder.Inbox,
        "Inbox",
        R.drawable.ic_mail_navigationdrawer_category_general,
        0,
        CountType.Unread(5)
    ),
    NavigationDrawerFolderRepresentation(
        Folder.VirtualFolder(folderId = 2),
        FolderType.SmartFolder.Newsletter,
        "Newsletter",
        R.drawable.ic_mail_navigationdrawer_category_newsletter,
        0,
        CountType.Unread(394)
    ),
    NavigationDrawerFolderRepresentation(
        Folder.VirtualFolder(folderId = 3),
        FolderType.SmartFolder.Orders,
        "Orders",
        R.drawable.ic_mail_navigationdrawer_category_orders,
        0,
        CountType.Unread(34)
    )
)
