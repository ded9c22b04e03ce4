/*
 * Declares, without implementing, the operations the mail list code calls on its host: account and
 * folder lookups, message actions, screen navigation, ad and upsell decisions, menu handling and
 * tracking. Callers depend only on this interface, so any implementation can sit behind it.
 * Members marked suspend must be called from a coroutine, and members returning Flow hand back
 * streams the caller collects. The provide members returning dagger.Lazy put off building their
 * dependency until get() is first called. Nullable return types mark answers that can come back
 * empty.
 */
package com.meltarix.portal.mail.maillist

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.android.lib.util.Optional
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.meltarix.android.pcl.persistance.PCLProvider
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.inapppurchase.ui.model.IapLaunchRequest
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.advertising.data.local.database.inboxad.InboxAdRoomDatabase
import com.meltarix.portal.android.mail.advertising.data.repository.inboxad.InboxAdsRepository
import com.meltarix.portal.android.mail.advertising.domain.port.AdManagerBuilderExtensionInterface
import com.meltarix.portal.android.mail.advertising.domain.port.inboxad.EndlessIbaApi
import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking2.model.MailListInfo
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.android.mail.userinfo.model.UserInfo
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadModuleFeature
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.iap.IapLauncher
import com.meltarix.portal.mail.maillist.ui.MailListMenuActionHandler
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MailList
import com.meltarix.portal.pcl.MailPCLActionExecutor
import com.meltarix.portal.repository.SelectedStateRepository
import com.meltarix.portal.ui.maillist.oneinbox.MailListVirtualFolderItem
import com.meltarix.portal.ui.maillist.view.MailListActionMode
import com.meltarix.portal.ui.maillist.view.MailSelectorInterface
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import dagger.Lazy
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow

interface MailListModuleAdapter {
    /**
     * A null result is part of the contract, so callers must handle a missing folder.
     */
    suspend fun getDefaultFolder(accountId: Long): Folder?
    fun getAccountId(email: String): Long?
    fun getAccountUUID(accountId: Long): String
    fun getMailPclActionExecutor(): MailPCLActionExecutor
    /**
     * Returns nothing, so any outcome of the click reaches the app through the activity or
     * launcher passed in, not through the caller.
     */
    fun onFolderListItemClick(
        mailListContentItem: MailListContentItem,
        folderType: FolderType,
        activity: FragmentActivity,
        allFilters: Set<MailFilter>,
        launcher: IapLauncher
    )
    /**
     * Takes no account id, so through this signature its answer cannot differ between accounts,
     * unlike isAccountPremium.
     */
    fun isAdFreeAccount(): Boolean
    /**
     * Starts the flow itself from the given context, while getOnboardingIntent only builds the
     * Intent and leaves launching to the caller.
     */
    fun startOnBoardingForSmartPermission(context: Context, uuid: String)
    fun getOnboardingIntent(context: Context, uuid: String): Intent
    /**
     * These three permission checks are synchronous and keyed by the numeric account id.
     */
    fun isAccountShoppingPermission(id: Long): Boolean
    fun isAccountNewsletterPermission(id: Long): Boolean
    fun isAccountSocialMediaPermission(id: Long): Boolean
    /**
     * Gives a stream rather than a snapshot; a collector receives each UserInfo the implementation
     * emits for the typed AccountId.
     */
    fun getUserInfoFlow(accountId: AccountId): Flow<UserInfo>
    fun startGeneralSettings(activity: FragmentActivity)
    fun isGMXCom(accountId: Long): Boolean
    fun startAccountSettings(activity: FragmentActivity, uid: String)
    /**
     * Three-valued result: null is distinct from false, so a plain boolean test must not fold the
     * two together.
     */
    fun isSmartFolderFeatureActivatedForAccount(uuid: String): Boolean?
    fun provideAutoUploadModuleFeature(): AutoUploadModuleFeature?
    fun provideEndlessIbaApi(): dagger.Lazy<EndlessIbaApi>
    fun provideAdManagerBuilderExtension(): dagger.Lazy<AdManagerBuilderExtensionInterface>
    suspend fun enableListInsertionTimeout(accountId: Long, uuid: String)
    fun getAccountUuid(accountId: Long): String
    fun getPclProvider(): PCLProvider
    fun getAccountEmail(accountId: Long): String
    /**
     * A null count is a separate outcome from zero and must be handled apart from it.
     */
    suspend fun getUnreadMailCount(mailList: MailList): Int?
    suspend fun getMailItemCount(mailList: MailList): Int?
    fun modifyAddressListDomainsIfNeeded(address: String?): String
    /**
     * Accepts a null address but declares a non-null String result, so callers need no null check
     * on what comes back.
     */
    fun modifySearchedAddressDomainIfNeeded(address: String?): String
    /**
     * Nullable because there may be no default account id to return.
     */
    fun getDefaultAccountId(): Long?
    suspend fun getFolderId(
        accountId: Long,
        folderType: FolderType.ImapFolder.Drafts
    ): Long?

    suspend fun isAdPlacementFolder(placement: String, folderType: String): Boolean
    /**
     * A Flow can emit more than once, so a collector may see several counts for the same folder.
     */
    fun getSubFoldersCountForFolder(folder: Folder.ImapFolder): Flow<Int>
    fun getSmartInboxMailListFolders(accountId: Long): Flow<List<MailListVirtualFolderItem>>
    suspend fun loadMoreMails(accountId: Long, folder: Folder)
    suspend fun updateSpamSetting(uid: String)
    suspend fun isAdPlacementAllowed(inboxLinkPlacementPosition: String, folderType: String): Boolean
    suspend fun isSpamFolder(folder: Folder): Boolean
    suspend fun isTrashFolder(folder: Folder): Boolean
    suspend fun shouldShowTrustedImageInFolder(folderType: String): Boolean
    suspend fun shouldShowTrustedDiscountOffersInFolder(folderType: String): Boolean
    suspend fun getMaxAgeInDaysTrustedImageMails(): Int
    suspend fun getMinDistanceBetweenTrustedImageMails(): Int
    fun provideTracker(): MailModuleTracker
    /**
     * The matching setter takes no argument, so callers cannot choose the value it stores.
     */
    fun directlyDeleteNotUndoableSwipes(): Boolean
    fun setDirectlyDeleteNotUndoableSwipes()
    fun getCurrentAccountsCount(): Int
    fun isConnectedToInternet(): Boolean
    fun getListOfSupportedActions(
        uid: Long,
        type: FolderType
    ): ArrayList<String>
    fun getFolderEnglishName(folderType: FolderType, folderName: String): String
    fun isAccountPremium(id: AccountId): Boolean
    suspend fun refreshFolder(accountId: Long, folder: Folder)
    /**
     * Returns null when no FolderType is resolved for the folder.
     */
    suspend fun getFolderType(folder: Folder): FolderType?
    fun startSearchActivity(activity: FragmentActivity, uid: Long)
    fun startMailCompose(activity: FragmentActivity, accountId: Long)
    /**
     * The view models arrive as List<*>, so the implementation can only read elements as Any? and
     * must cast them before using them.
     */
    suspend fun dispatchAnaUri(
        accountId: Long,
        targetUri: String,
        context: Context,
        mailListViewModels: List<*>
    )
    /**
     * The annotation only adds a checked throws clause for Java callers; Kotlin callers are not
     * forced to catch InterruptedException.
     */
    @Throws(InterruptedException::class)
    suspend fun isEntryPointAvailable(
        inboxLinkPlacementPosition: String,
        isUnifiedInbox: Boolean
    ): Boolean

    fun provideSelectedStateRepository(): SelectedStateRepository
    /**
     * Ids come as a Set, so any message id appears at most once per call.
     */
    fun moveMessages(recipientFolderDestination: Long, messagesUuidsIds: Set<Long>)
    suspend fun getFolderTrackingName(folder: Folder, isUserInitiated: Boolean): String
    /**
     * Unlike moveMessages this suspends, so it must run inside a coroutine.
     */
    suspend fun deleteMails(type: FolderType, ids: Set<Long>, accountId: Long)
    suspend fun selectCorrectFolderInDrawer(selectedAccountId: Long)
    /**
     * The folder may be null, yet the contract still requires a String result.
     */
    suspend fun extractFolderNameFromId(accountId: Long, folder: Folder.ImapFolder?): String
    /**
     * Like the other dagger.Lazy providers, these four repositories and databases are only built
     * when get() is first called.
     */
    fun provideDraftRepo(): dagger.Lazy<DraftRepo>
    fun provideOutboxRepo(): dagger.Lazy<OutboxRepo>
    fun provideMailDatabase(): dagger.Lazy<MailDatabase>
    fun provideInboxAdDatabase(): dagger.Lazy<InboxAdRoomDatabase>
    fun provideInboxAdsRepository(): dagger.Lazy<InboxAdsRepository>
    suspend fun updateLastVisitDateOfFolder(accountId: Long, folder: Folder?)
    /**
     * The selector, folder and folderType are all nullable, so the implementation must handle
     * clicks made without them.
     */
    fun onActionItemClicked(
        context: MailListMenuActionHandler,
        executor: MailSelectorInterface?,
        accountId: Long,
        folder: Folder?,
        folderType: FolderType?,
        item: MenuItem
    ): Boolean

    /**
     * Changes the Menu passed in instead of returning one; since it suspends, its changes are
     * complete only once the call returns.
     */
    suspend fun prepareMenu(
        fragment: MailSelectorInterface,
        accountId: Long,
        folderType: FolderType?,
        menu: Menu
    )

    suspend fun refreshUnifiedInboxInboxAdsInMailDb(uuid: String)
    suspend fun refreshInboxAds(accountUuid: String)
    /**
     * Nullable: the method may have no account uuid to return.
     */
    fun getDefaultAccountUuidIfNoPremiumOrMissingConsent(): String?
    suspend fun getFolderForType(
        smartInboxAccountId: Long,
        folderType: FolderType
    ): Folder?

    suspend fun removeNewFlagsFor(accountId: Long, folder: Folder.VirtualFolder?)
    /**
     * Takes a nullable fragment, so a missing fragment must give a Boolean answer too.
     */
    fun isCurrentFragmentMailMainFragment(mailListFragment: Fragment?): Boolean
    fun getAttachmentGalleryIntent(
        currentAccountId: Long,
        localMessageId: Long,
        currentAttachmentId: Long
    ): Intent

    /**
     * The Unit? result carries no payload; its only information is whether it is null.
     */
    fun undoDeletion(
        folderType: FolderType,
        destinationFolderId: Long,
        removedIds: ArrayList<Long>,
        whereJobContents: ArrayList<Long>
    ): Unit?

    fun toggleStar(messageId: Long, starred: Boolean, accountId: Long)

    /**
     * Takes Exception, so Error and other Throwables that are not Exceptions cannot be passed.
     */
    fun submitHandledCrash(exception: Exception, message: String)

    fun shouldStartInAppFlow(): Boolean

    //search
    fun onSearchListItemClick(
        searchActivity: Activity,
        accountId: Long,
        mailListContentItem: MailListContentItem,
        messageUids: ArrayList<String>,
        filterName: String
    )

    /**
     * The uids arrive as an ImmutableList the implementation cannot change, unlike the ArrayList
     * taken by onSearchListItemClick.
     */
    fun onSmartSearchListItemClick(
        searchActivity: Activity,
        mailListContentItem: MailListContentItem,
        messageUids: ImmutableList<String>
    )

    /**
     * The only suspend member among the three search click handlers, so it must be called from a
     * coroutine.
     */
    suspend fun onGroupedOrdersListItemClick(
        searchActivity: Activity,
        mailListContentItem: MailListContentItem,
        messageUids: List<String>
    )

    /**
     * Same parameters as onOrderActionItemClicked; here the MenuItem itself is nullable, unlike in
     * onActionItemClicked.
     */
    fun onSearchActionItemClicked(
        activity: FragmentActivity,
        executor: MailSelectorInterface?,
        actionMode: MailListActionMode?,
        accountId: Long,
        item: MenuItem?
    ): Boolean

    fun onOrderActionItemClicked(
        activity: FragmentActivity,
        executor: MailSelectorInterface?,
        actionMode: MailListActionMode?,
        accountId: Long,
        item: MenuItem?
    ): Boolean

    //smart-inbox
    fun emptyFolder(accountId: Long, folderType: FolderType.ImapFolder)
    /**
     * Only builds the Intent; the caller is responsible for starting it.
     */
    fun getFolderManagementActivityIntent(
        activity: FragmentActivity,
        accountId: Long,
        folder: Folder
    ): Intent

    fun getWebDe3WayCheckedFolderName(accountId: Long, folderTypeToCheck: FolderType): String?
    suspend fun swipeToUpsellEntryPointInfo(accountUuid: String): SwipeToUpsellEntryPointInfo?
    fun onUpsellingSuccess(accountId: Long)
    /**
     * Failures travel inside Result instead of being thrown; on success it holds the purchase
     * screen's launch request.
     */
    fun getSwipeToUpsellEntryPointData(accountId: Long): Result<IapLaunchRequest>
    /**
     * action and actionData are nullable, so a tracking call may carry neither.
     */
    fun trackSwipe2Upsell(accountId: Long, trackerSection: TrackerSection, action: String?, actionData:MailListInfo?)

    /**
     * Nested in the interface and named through it; equality compares both the threshold and the
     * nullable Uri.
     */
    data class SwipeToUpsellEntryPointInfo(val numberOfSwipesThreshold: Int, val targetUri: Uri?)
    fun handleAdClick(
        contentItem: MailListContentItem,
        folderType: FolderType,
        activity: FragmentActivity,
        iapLauncher: IapLauncher
    )
    /**
     * Wraps the result in the project's own Optional type instead of a nullable return.
     */
    suspend fun loadMailListPclFromLocalDatabase(currentAccountId: Long): Optional<PCLMessage>
    suspend fun trackCustomUrl(anaUri: String)
}
