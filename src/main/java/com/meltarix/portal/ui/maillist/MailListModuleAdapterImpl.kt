/*
 * Connects the mail list module to the rest of the app by implementing MailListModuleAdapter.
 * Calls arrive with an account id, a uuid or a Folder and are turned into account lookups through
 * Preferences, folder lookups through FolderManager and the repositories, or Intents that start
 * other screens. Changes to mails and folders are not made here. They are queued on the persistent
 * command queue under a numeric command id, with parameters in a bundle. Folder counts and
 * refreshes run on the injected background dispatcher, and ad, premium and tracking questions go
 * to their own managers. Many lookups fall back to an empty string, false or null for an unknown
 * account instead of throwing.
 */
package com.meltarix.portal.ui.maillist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.ConfigurationCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.meltarix.android.pcl.persistance.PCLProvider
import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.adapter.RestUiController
import com.meltarix.portal.ads.AdController
import com.meltarix.portal.ads.inboxad.toInboxAdAccount
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter
import com.meltarix.portal.android.database.repository.FolderRepository
import com.meltarix.portal.android.database.room.entities.BasicMailListEntity
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.inapppurchase.entrypoint.EntryPoint as IapEntryPoint
import com.meltarix.portal.android.inapppurchase.entrypoint.EntryPointManager
import com.meltarix.portal.android.inapppurchase.ui.model.IapLaunchRequest
import com.meltarix.portal.android.lib.moduleintegrator.module.features.CloudModuleFeatures
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.advertising.data.local.database.inboxad.InboxAdRoomDatabase
import com.meltarix.portal.android.mail.advertising.data.preferences.AdPlacementManager
import com.meltarix.portal.android.mail.advertising.data.preferences.AdsPreferences
import com.meltarix.portal.android.mail.advertising.data.repository.inboxad.InboxAdsRepository
import com.meltarix.portal.android.mail.advertising.domain.port.AdManagerBuilderExtensionInterface
import com.meltarix.portal.android.mail.advertising.domain.port.inboxad.EndlessIbaApi
import com.meltarix.portal.android.mail.ana.channel.AnaDispatcher
import com.meltarix.portal.android.mail.ana.resolver.AnaGeneralResolver
import com.meltarix.portal.android.mail.ana.uri.toTargetUri
import com.meltarix.portal.android.mail.commons.smartinbox.PermissionType
import com.meltarix.portal.android.mail.commons.util.OpenedFrom
import com.meltarix.portal.android.mail.compose.MailComposeActivity
import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo
import com.meltarix.portal.android.mail.premium.EntryPoint
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking2.model.MailListInfo
import com.meltarix.portal.android.mail.tracking2.model.MediaCode
import com.meltarix.portal.android.mail.tracking2.model.PremiumEvents
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.android.mail.userinfo.UserInfoModule
import com.meltarix.portal.android.mail.userinfo.model.UserInfo
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadModuleFeature
import com.meltarix.portal.commands.mail.LoadMoreMailsCommand
import com.meltarix.portal.consents.ConsentStatusProvider
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider
import com.meltarix.portal.consents.TracoUserConsentStorage
import com.meltarix.portal.core.restmail.SpamSetting
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.featuretoggle.features.TrustedDialogPromotionProvider
import com.meltarix.portal.helper.AdvertisementHelperProvider
import com.meltarix.portal.helper.FolderManager
import com.meltarix.portal.helper.FolderUtils
import com.meltarix.portal.helper.refresh.MailRefresherProvider
import com.meltarix.portal.iap.IAPEntryPointDataCreator
import com.meltarix.portal.iap.IapWrapper
import com.meltarix.portal.mail.R as MailR
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.iap.IapLauncher
import com.meltarix.portal.mail.maillist.ui.MailListMenuActionHandler
import com.meltarix.portal.mailview.ui.MailViewActivity
import com.meltarix.portal.manager.InAppRatingManager
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.model.Address
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MailList
import com.meltarix.portal.modules.ModuleType
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater
import com.meltarix.portal.pcl.MailPCLActionExecutor
import com.meltarix.portal.pcl.MailPclMessageProvider
import com.meltarix.portal.pcl.PclLocation
import com.meltarix.portal.pcl.RequestPCLWorker
import com.meltarix.portal.repository.SelectedStateRepository
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.service.PersistentCommandIds
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingActivity
import com.meltarix.portal.tracking.InboxAdTrackerHelper
import com.meltarix.portal.tracking.MailListTrackerSections
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.attachment.preview.AttachmentGalleryActivity
import com.meltarix.portal.ui.attachment.preview.MailFilePreviewActivity
import com.meltarix.portal.ui.dialog.ChooseFolderDialogFragment
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences
import com.meltarix.portal.ui.foldermanagement.FolderManagementActivity
import com.meltarix.portal.ui.maillist.oneinbox.MailListVirtualFolderItem
import com.meltarix.portal.ui.maillist.oneinbox.OneInboxMailListRepo
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions
import com.meltarix.portal.ui.maillist.view.MailListActionMode
import com.meltarix.portal.ui.maillist.view.MailSelectorInterface
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import com.meltarix.portal.ui.main.FishyDomainModifier
import com.meltarix.portal.ui.main.MainFragment
import com.meltarix.portal.ui.preferences.AccountSettingsActivity
import com.meltarix.portal.ui.preferences.GeneralSettingsActivity
import com.meltarix.portal.ui.search.FolderNameExtractor
import com.meltarix.portal.ui.search.SearchMailActivity
import com.meltarix.portal.ui.smartinbox.PermissionStatus
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsActivity
import com.meltarix.portal.worker.PacsRequestWorker

import dagger.Lazy

import java.net.IDN
import java.util.Locale

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

import timber.log.Timber

/**
 * Holds no mutable state of its own; everything it touches lives in the injected collaborators.
 * Many of them arrive as dagger Lazy, so each is built on its first get() and the same instance is
 * reused after that. The provide* methods return several of these Lazy wrappers as they are, so
 * the receiving module decides when the object gets built.
 */
class MailListModuleAdapterImpl(
    private val mailDatabase: Lazy<MailDatabase>,
    private val inboxAdRoomDatabase: Lazy<InboxAdRoomDatabase>,
    private val inboxAdsRepository: Lazy<InboxAdsRepository>,
    private val draftRepo: Lazy<DraftRepo>,
    private val outboxRepo: Lazy<OutboxRepo>,
    private val folderRepo: FolderRepository,
    private val oneInboxMailListRepo: Lazy<OneInboxMailListRepo>,
    private val tracker: Lazy<MailModuleTracker>,
    private val folderManager: FolderManager,
    private val mailRefresherProvider: Lazy<MailRefresherProvider>,
    private val preferences: Preferences,
    private val mailListActionProvider: Lazy<MailListActionProvider>,
    private val deleteNotUndoableSwipesPreferences: DeleteNotUndoableSwipesPreferences,
    private val mailComposeStarter: MailComposeStarter,
    private val connectivityManagerWrapper: ConnectivityManagerWrapper,
    private val context: Context,
    private val adsPreferences: AdsPreferences,
    private val featureManager: Lazy<FeatureManager>,
    private val inAppPurchaseApi: Lazy<IapWrapper>,
    private val entryPointManager: Lazy<EntryPointManager>,
    private val crashManager: CrashManager,
    private val inboxAdTrackerHelper: Lazy<InboxAdTrackerHelper>,
    private val persistentCommandEnqueuer: PersistentCommandEnqueuer,
    googlePersonalizedAdsStatusProvider: GooglePersonalizedAdsStatusProvider,
    private val inboxAdDbInserter: InboxAdDbInserter,
    restUiController: RestUiController,
    private val folderLastVisitDateUpdater: FolderLastVisitDateUpdater,
    private val ratingManager: InAppRatingManager,
    private val mailPclMessageProvider: Lazy<MailPclMessageProvider>,
    private val actionModeMenuActions: Lazy<ActionModeMenuActions>,
    private val loadMoreMailsCommand: Lazy<LoadMoreMailsCommand>,
    private val navigationDrawerManager: NavigationDrawerManager,
    private val virtualFolderRepo: Lazy<VirtualFolderRepository>,
    private val adManagerBuilderExtension: Lazy<AdManagerBuilderExtensionInterface>,
    private val trustedDialogPromotionProvider: TrustedDialogPromotionProvider,
    private val smartInboxPermissionStore: SmartInboxPermissionStore,
    private val addressParser: AddressParser,
    private val folderNameExtractor: FolderNameExtractor,
    private val mailApplication: MailApplication,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val iapEntryPointDataCreator: IAPEntryPointDataCreator,
    private val selectedStateRepository: SelectedStateRepository,
    private val payMailManager: PayMailManager,
    private val adController: AdController,
    private val consentStatusProvider: ConsentStatusProvider,
    private val adPlacementManager: AdPlacementManager,
    private val endlessIbaApi: Lazy<EndlessIbaApi>,
    advertisementHelperProvider: AdvertisementHelperProvider,
    private val anaGeneralResolver: AnaGeneralResolver,
    private val anaDispatcher: AnaDispatcher
) : MailListModuleAdapter {

    /** The stored mails of the selected IMAP folder, each time they change. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun getAdapterEvents(): Flow<List<BasicMailListEntity>> = selectedStateRepository.selectedFolderFlow
        .flatMapLatest { mailDatabase.get().mailDao().getMailsByFolderIdFlow((it as? Folder.ImapFolder ?: Folder.Invalid).folderId) }

    /** Each folder that is selected, for the toolbar to follow. */
    fun getFolderFilterResults(): Flow<Folder> = selectedStateRepository.selectedFolderFlow.filterIsInstance<Folder>()

    // Names the folder in the first locale of the current resource configuration, so the result
    // follows the device language. The account is looked up by id and passed on as found, which
    // may be null for an unknown id.
    override fun getWebDe3WayCheckedFolderName(accountId: Long, folderType: FolderType): String {
        val account = preferences.getAccount(accountId)
        val locale = ConfigurationCompat.getLocales(context.resources.configuration).get(0)
        return FolderUtils.getFolderNameByType(context, folderType, account, locale)
    }

    // Asks the drawer manager to work out the categories mode for this account again. The second
    // argument is always false from here.
    override suspend fun selectCorrectFolderInDrawer(accountId: Long) {
        navigationDrawerManager.determineCategoriesMode(accountId, false)
    }

    override fun getAttachmentGalleryIntent(accountNumber: Long, mailId: Long, attachedPartId: Long): Intent {
        // The debug preference defaults to false, so the unified previewer is used only when that
        // key has been set to true. Otherwise the gallery activity is started with the mail id,
        // account id and attachment id in extras under the keys shown below.
        return if (preferences.storage.getBoolean("debug_unified_file_previewer_in_mail", false)) {
            MailFilePreviewActivity.getIntent(context, mailId, accountNumber, attachedPartId)
        } else {
            val bundle = Bundle()
            bundle.putLong("mail_id", mailId)
            bundle.putLong("account_id", accountNumber)
            bundle.putLong("selected_attachment_id", attachedPartId)
            val intent = Intent(context, AttachmentGalleryActivity::class.java)
            intent.putExtras(bundle)
            intent
        }
    }

    // Both this executor and the provider below come from the same MailPclMessageProvider, so the
    // first call to either one creates it.
    override fun getMailPclActionExecutor(): MailPCLActionExecutor {
        return mailPclMessageProvider.get().mailPclActionExecutor
    }

    override suspend fun loadMailListPclFromLocalDatabase(accountId: Long) =
        mailPclMessageProvider.get().run {
            // The account comes from Preferences by id and is passed on even when it is null. The
            // PCL data is always loaded for the MAIL_LIST location.
            val account = preferences.getAccount(accountId)
            loadPclFromLocalDatabase(account, PclLocation.MAIL_LIST)
        }

    override fun getPclProvider(): PCLProvider {
        return mailPclMessageProvider.get().pclProvider
    }

    // Returns the Lazy wrapper itself, not the repository, so the draft repository is only created
    // when the caller calls get().
    override fun provideDraftRepo(): Lazy<DraftRepo> {
        return draftRepo
    }

    override fun provideInboxAdDatabase(): Lazy<InboxAdRoomDatabase> {
        return inboxAdRoomDatabase
    }

    override fun handleAdClick(
        mailListContentItem: MailListContentItem,
        folderType: FolderType,
        fragmentActivity: FragmentActivity,
        iapLauncher: IapLauncher
    ) {
        // Ad clicks go through the same item click action as mails, with no mail filters.
        mailListActionProvider.get().executeMailItemClickAction(
            activity = fragmentActivity,
            folderType = folderType,
            item = mailListContentItem,
            iapLauncher = iapLauncher,
            allFilters = emptySet()
        )
    }

    override fun provideAdManagerBuilderExtension(): Lazy<AdManagerBuilderExtensionInterface> {
        return adManagerBuilderExtension
    }

    /*
     * Swipe to Upsell
     */

    override fun getSwipeToUpsellEntryPointData(accountId: Long): Result<IapLaunchRequest> {
        // An unknown account id produces a failed Result that carries AccountUnavailableException.
        // Nothing is thrown to the caller.
        val account = preferences.getAccount(accountId) ?: return Result.failure(
            AccountUnavailableException("Account not found!")
        )

        // The swipe-to-delete entry point is picked per account variant, using the account's
        // isGMXCom flag.
        val gmxCom = account.isGMXCom
        val swipeToDeleteEntryPoint =
            EntryPoint.getEntryPointForAccount(gmxCom, EntryPoint.MAIL_SWIPE_TO_DELETE)

        // The swipe-to-delete string resource is passed along with the account and entry point
        // when the launch request is built.
        return iapEntryPointDataCreator.createEntryPointData(
            account, swipeToDeleteEntryPoint, MailR.string.mc_mail_swipeToDelete
        )
    }

    override fun onUpsellingSuccess(accountId: Long) {
        // Both follow-up requests are handed to workers and neither runs on the caller's thread.
        // The PACS request is enqueued for this account with the flag set to true. The PCL request
        // is enqueued with a delay.
        PacsRequestWorker.Enqueuer(context).enqueue(accountId, true)
        RequestPCLWorker.Enqueuer(context).enqueueDelayed()
    }

    override fun onSmartSearchListItemClick(
        activity: Activity,
        item: MailListContentItem,
        pclButtons: ImmutableList<String>
    ) {
        // The mail opens in the folder stored on the item itself, not in the list currently shown.
        // The PCL button list is copied into a mutable list for the intent, and the result comes
        // back under the shared request code.
        val folder = Folder.ImapFolder(item.folderId)
        val intent = MailViewActivity.createIntent(
            activity,
            item.accountId,
            item.id,
            folder,
            null,
            null,
            pclButtons.toMutableList(),
            OpenedFrom.SMART_SEARCH
        )
        activity.startActivityForResult(intent, MAIL_VIEW_REQUEST_CODE)
    }

    override fun getUserInfoFlow(accountId: AccountId): Flow<UserInfo> {
        // The repository is taken from the provider on every call; accounts without stored user
        // info emit nothing.
        val userInfoRepository = UserInfoModule.component.userInfoRepositoryImplProvider
        return userInfoRepository.get().getUserInfoFlow(accountId).filterNotNull()
    }

    override suspend fun extractFolderNameFromId(
        accountId: Long,
        folder: Folder.ImapFolder?
    ): String {
        // Without a folder there is no name to show.
        return folder?.let { folderNameExtractor.extractFromIds(accountId, it) }.orEmpty()
    }

    override fun getAccountUuid(accountId: Long): String {
        // An unknown account id gives an empty string, never null.
        return preferences.getAccount(accountId)?.uuid.orEmpty()
    }

    override fun getAccountId(uuid: String): Long? {
        // Gives null when no account has this uuid.
        return preferences.getAccount(uuid)?.accountId
    }

    override suspend fun getMaxAgeInDaysTrustedImageMails(): Int {
        return trustedDialogPromotionProvider.getMaxAgeInDays()
    }

    override suspend fun getMinDistanceBetweenTrustedImageMails(): Int {
        return trustedDialogPromotionProvider.getMinDistance()
    }

    override suspend fun shouldShowTrustedImageInFolder(folderType: String): Boolean {
        return trustedDialogPromotionProvider.shouldShowTrustedImageInFolder(folderType)
    }

    override suspend fun shouldShowTrustedDiscountOffersInFolder(folderType: String): Boolean {
        return trustedDialogPromotionProvider.shouldShowTrustedDiscountOffersInFolder(folderType)
    }

    override suspend fun isAdPlacementFolder(placement: String, folderName: String): Boolean {
        return adPlacementManager.isAdPlacementFolder(placement, folderName)
    }

    override suspend fun isAdPlacementAllowed(placement: String, folderName: String): Boolean {
        // The folder name is matched against enum names. UnifiedInbox is checked first because it
        // is not among the IMAP folder types. Any other name that matches no FolderType.ImapFolder
        // entry leaves folderType null, and that null is passed to the placement manager as is.
        val folderType =
            if (folderName == FolderType.Special.UnifiedInbox.name) FolderType.Special.UnifiedInbox
            else FolderType.ImapFolder.all.find { it.name == folderName }
        return adPlacementManager.isAdPlacementAllowed(folderType, placement)
    }

    override suspend fun loadMoreMails(accountNumber: Long, folder: Folder) {
        loadMoreMailsCommand.get().loadMoreMails(accountNumber, folder)
    }

    /*
     *  One Inbox
     */

    override fun getSmartInboxMailListFolders(accountId: Long): Flow<List<MailListVirtualFolderItem>> {
        return oneInboxMailListRepo.get().getMailListFoldersFlow(accountId)
    }

    override fun isCurrentFragmentMailMainFragment(fragment: Fragment?): Boolean {
        // A null fragment, or any fragment that is not a MainFragment, gives false.
        return fragment is MainFragment
    }

    override suspend fun removeNewFlagsFor(accountId: Long, folder: Folder.VirtualFolder?) {
        // A null virtual folder does nothing. The local new-message count is cleared before the
        // command is queued, so the stored count is already zero while the command waits in the
        // queue.
        if (folder == null) return
        val virtualFolderId = folder.folderId
        virtualFolderRepo.get().clearFolderNewMessagesCount(folder)
        // 33: remove the "new" flag of the folder
        persistentCommandEnqueuer.enqueueCommand(accountId, 33) {
            it.putLong(
                (PersistentCommandIds.folderId).toString(),
                virtualFolderId
            )
        }
    }

    override fun getAccountEmail(accountId: Long): String {
        // An unknown account id gives an empty string.
        return preferences.getAccount(accountId)?.email.orEmpty()
    }

    override fun getDefaultAccountId(): Long? {
        // Null when no default account is set.
        return preferences.defaultAccount?.accountId
    }

    override fun getCurrentAccountsCount(): Int {
        // Counts every account held in Preferences.
        return preferences.accounts.size
    }

    override fun isGMXCom(accountId: Long): Boolean {
        // An unknown account id counts as false.
        return preferences.getAccount(accountId)?.isGMXCom ?: false
    }

    override fun startOnBoardingForSmartPermission(context: Context, uuid: String) {
        // The activity is started from the context passed in, not from the injected application
        // context. The account is named by uuid in the ACCOUNT_UUID extra.
        val intent = Intent(
            context,
            SmartInboxSettingsActivity::class.java
        )
        intent.putExtra("ACCOUNT_UUID", uuid)
        context.startActivity(intent)
    }

    override fun isSmartFolderFeatureActivatedForAccount(accountUuid: String): Boolean {
        // True only when the account exists, a permission is stored for its uuid, that
        // permission's type is SI_SMART_INBOX and its state is VALID. A missing account or a
        // missing permission gives false.
        return preferences.getAccount(accountUuid)?.run {
            smartInboxPermissionStore.readPermission(uuid).let {
                it != null && it.type == PermissionType.SI_SMART_INBOX && it.state == PermissionStatus.VALID
            }
        } ?: false
    }

    override fun isAccountShoppingPermission(accountId: Long): Boolean {
        // The comparison with true turns an unknown account, where the chain is null, into false.
        // The two checks below work the same way.
        return preferences.getAccount(accountId)?.isOrdersCategoryActive == true
    }

    override fun isAccountSocialMediaPermission(accountId: Long): Boolean {
        return preferences.getAccount(accountId)?.isSocialMediaCategoryActive == true
    }

    override fun isAccountNewsletterPermission(accountId: Long): Boolean {
        return preferences.getAccount(accountId)?.isSmartInboxNewsletterActive == true
    }

    // Handles one action-mode menu tap on the mail list. It returns true when the item id was one
    // of the cases handled here, so the caller knows the tap was used up.
    override fun onActionItemClicked(
        mailListFragmentActionModeCallback: MailListMenuActionHandler,
        mailListFragmentMailSelector: MailSelectorInterface?,
        accountId: Long,
        folder: Folder?,
        folderType: FolderType?,
        item: MenuItem
    ): Boolean {
        // Without a selection there is nothing to act on.
        mailListFragmentMailSelector ?: return false
        // The Lazy is resolved once per tap. Its persistentCommandEnqueuer and context are used by
        // the read, spam and star cases.
        val actionModeMenuActions = actionModeMenuActions.get()
        val itemId = item.itemId
        // An item id that matches no branch falls through to return false.
        when (itemId) {
            R.id.select_all -> {
                mailListFragmentMailSelector.setAllSelected(true)
                // The action mode is refreshed, not closed, so its menu and count reflect the new
                // full selection.
                mailListFragmentActionModeCallback.refreshActionMode()
                return true
            }
            R.id.deselect_all -> {
                // Clearing the whole selection leaves nothing to act on, so the action mode is
                // closed as well.
                mailListFragmentMailSelector.setAllSelected(false)
                mailListFragmentActionModeCallback.closeActionModeIfOpen()
                return true
            }
            MailR.id.delete -> {
                // The selector carries out the delete itself. Neither the selection nor the action
                // mode is touched here.
                mailListFragmentMailSelector.deleteSelected()
                return true
            }
            MailR.id.reply -> {
                // The action handler must be attached to an activity here, because the !! throws
                // otherwise. The same holds for reply all, forward and resend.
                val activity = mailListFragmentActionModeCallback.activity!!
                // A compose screen opens only for exactly one selected mail. With, for example,
                // three selected, nothing opens, but the selection is still cleared below.
                if (mailListFragmentMailSelector.selectedCount == 1) {
                    val mailIds = mailListFragmentMailSelector.selectedIds
                    // With exactly one selected, the iterator's first element is that mail's id.
                    // It goes into the quote_mail_id_key extra.
                    val id = mailIds.iterator().next()
                    val intent = Intent(activity, MailComposeActivity::class.java)
                    intent.putExtra("quote_mail_id_key", id)
                    intent.action = "reply"
                    // Only the reply case sets FROM_NOTIFICATION to false. The other compose
                    // actions leave that extra out.
                    intent.putExtra("FROM_NOTIFICATION", false)
                    activity.startActivity(intent)
                }
                // The selection is cleared and the action mode closed whether or not a compose
                // screen was started.
                mailListFragmentMailSelector.setAllSelected(false)
                mailListFragmentActionModeCallback.closeActionModeIfOpen()
                return true
            }
            // Follows the reply flow above with the action reply_all. The selection is cleared
            // whatever the selection count.
            MailR.id.reply_all -> {
                val activity = mailListFragmentActionModeCallback.activity!!
                if (mailListFragmentMailSelector.selectedCount == 1) {
                    val mailIds = mailListFragmentMailSelector.selectedIds
                    val id = mailIds.iterator().next()
                    val intent = Intent(activity, MailComposeActivity::class.java)
                    intent.putExtra("quote_mail_id_key", id)
                    intent.action = "reply_all"
                    activity.startActivity(intent)
                }
                mailListFragmentMailSelector.setAllSelected(false)
                mailListFragmentActionModeCallback.closeActionModeIfOpen()
                return true
            }
            // Follows the reply flow with the action forward. Only a single selected mail opens
            // the compose screen.
            MailR.id.forward -> {
                val activity = mailListFragmentActionModeCallback.activity!!
                if (mailListFragmentMailSelector.selectedCount == 1) {
                    val mailIds = mailListFragmentMailSelector.selectedIds
                    val id = mailIds.iterator().next()
                    val intent = Intent(activity, MailComposeActivity::class.java)
                    intent.putExtra("quote_mail_id_key", id)
                    intent.action = "forward"
                    activity.startActivity(intent)
                }
                mailListFragmentMailSelector.setAllSelected(false)
                mailListFragmentActionModeCallback.closeActionModeIfOpen()
                return true
            }
            // Follows the reply flow with the action resend. Only a single selected mail opens the
            // compose screen.
            MailR.id.resend -> {
                val activity = mailListFragmentActionModeCallback.activity!!
                if (mailListFragmentMailSelector.selectedCount == 1) {
                    val mailIds = mailListFragmentMailSelector.selectedIds
                    val id = mailIds.iterator().next()
                    val intent = Intent(activity, MailComposeActivity::class.java)
                    intent.putExtra("quote_mail_id_key", id)
                    intent.action = "resend"
                    activity.startActivity(intent)
                }
                mailListFragmentMailSelector.setAllSelected(false)
                mailListFragmentActionModeCallback.closeActionModeIfOpen()
                return true
            }
            MailR.id.move -> {
                // When no folder is given, the dialog receives -1 as the current folder id. It is
                // shown in the action handler's child fragment manager under the
                // ChooseFolderDialogFragment tag.
                ChooseFolderDialogFragment.newInstance(accountId, folder?.folderId ?: -1L)
                    .show(
                        mailListFragmentActionModeCallback
                            .childFragmentManager,
                        "ChooseFolderDialogFragment"
                    )
                return true
            }
            R.id.toggle_read -> {
                // The target state is taken from the current selection. If the selection counts as
                // unread, markAsRead is true and the mails are marked read. Otherwise they are
                // marked unread.
                val markAsRead = mailListFragmentMailSelector.isSelectionUnread
                // 4: mark the messages as read or unread
                actionModeMenuActions.persistentCommandEnqueuer.enqueueCommand(
                    mailListFragmentMailSelector.selectedIds, 4
                ) {
                    // The command is queued for the selected mail ids, not for an account id.
                    it.putBoolean(PersistentCommandIds.messagesSeenFlag.toString(), markAsRead)
                }
                return true
            }
            R.id.mark_as_spam -> {
                // 7: change the spam status of the messages
                actionModeMenuActions.persistentCommandEnqueuer.enqueueCommand(
                    mailListFragmentMailSelector.selectedIds, 7
                ) {
                    it.putBoolean(PersistentCommandIds.isSpam.toString(), true)
                }
                // The toast text is chosen from the plural resource by selectedCount, so one mail
                // and five mails get different wording. The count is read before the selection is
                // cleared below.
                Toast.makeText(
                    actionModeMenuActions.context,
                    mailListFragmentActionModeCallback.resources.getQuantityString(
                        R.plurals.messages_moved_toast,
                        mailListFragmentMailSelector.selectedCount
                    ),
                    Toast.LENGTH_LONG
                ).show()
                // The selection is cleared only after the toast has used selectedCount.
                mailListFragmentMailSelector.setAllSelected(false)
                return true
            }
            R.id.mark_as_not_spam -> {
                // Uses the same spam-status command as above with isSpam set to false, and shows
                // the same moved toast.
                actionModeMenuActions.persistentCommandEnqueuer.enqueueCommand(
                    mailListFragmentMailSelector.selectedIds, 7
                ) {
                    it.putBoolean(PersistentCommandIds.isSpam.toString(), false)
                }
                Toast.makeText(
                    actionModeMenuActions.context,
                    mailListFragmentActionModeCallback.resources.getQuantityString(
                        R.plurals.messages_moved_toast,
                        mailListFragmentMailSelector.selectedCount
                    ),
                    Toast.LENGTH_LONG
                ).show()
                return true
            }
            R.id.toggle_star -> {
                // Worked example: if the selection is starred, starred becomes false and
                // messagesNotFlag is stored as true. If it is not starred, starred becomes true
                // and messagesNotFlag is stored as false.
                val starred = !mailListFragmentMailSelector.isSelectionStarred
                // 6: star or unstar the messages
                actionModeMenuActions.persistentCommandEnqueuer.enqueueCommand(
                    mailListFragmentMailSelector.selectedIds, 6
                ) {
                    it.putBoolean(PersistentCommandIds.messagesNotFlag.toString(), !starred)
                }
                return true
            }
        }
        // Any other menu item is left to the caller.
        return false
    }

    override fun isAccountPremium(accountId: AccountId): Boolean =
        payMailManager.isPayMailAccount(accountId)

    override fun getListOfSupportedActions(accountId: Long, folderType: FolderType): ArrayList<String> {
        // The names of the supported actions are copied in the order the action provider returns
        // them.
        val actions = ArrayList<String>()
        val mailActionCallbackProvider =
            mailListActionProvider.get().getListOfSupportedActions(accountId, folderType)
        mailActionCallbackProvider.forEach {
            actions.add(it.name)
        }
        return actions
    }

    override fun directlyDeleteNotUndoableSwipes(): Boolean {
        // Defaults to false until setDirectlyDeleteNotUndoableSwipes has run once.
        return deleteNotUndoableSwipesPreferences.prefs.getBoolean(
            "directly_delete_not_undoable_swipes", false
        )
    }

    override fun setDirectlyDeleteNotUndoableSwipes() {
        // This only ever stores true, so nothing here turns the setting off again. apply() writes
        // in the background and does not report failure.
        val editor = deleteNotUndoableSwipesPreferences.prefs.edit()
        editor.putBoolean("directly_delete_not_undoable_swipes", true)
        editor.apply()
    }

    override fun getOnboardingIntent(context: Context, uuid: String): Intent {
        // The onboarding intent is built with its flag set to true. The campaign extra is added to
        // that same intent before it is returned.
        return OnboardingActivity.getIntent(context, uuid, true).apply {
            putExtra("info.layer.pcl.campaign", "toggledialog")
        }
    }

    override fun startAccountSettings(activity: FragmentActivity, accountUuid: String) {
        // Settings are opened for one account, identified by uuid in the ACCOUNT_UUID extra.
        val i = Intent(activity, AccountSettingsActivity::class.java)
        i.putExtra("ACCOUNT_UUID", accountUuid)
        activity.startActivity(i)
    }

    override fun startGeneralSettings(activity: FragmentActivity) {
        val i = Intent(activity, GeneralSettingsActivity::class.java)
        activity.startActivity(i)
    }

    override fun isConnectedToInternet(): Boolean {
        return connectivityManagerWrapper.isConnectedToInternet()
    }

    // Only queues the empty-folder command; this method itself deletes nothing. The account id is
    // both the target of the command and one of its parameters.
    override fun emptyFolder(accountId: Long, folderType: FolderType.ImapFolder) {
        // 39: delete all messages of the folder
        persistentCommandEnqueuer.enqueueCommand(
            accountId, 39
        ) {
            it.putLong(PersistentCommandIds.accountId.toString(), accountId)
            // The folder type travels as its int value, which the OperationEnqueuer reads back.
            it.putInt(PersistentCommandIds.folderType.toString(), folderType.value)
        }
    }

    override suspend fun refreshInboxAds(accountUuid: String) {
        // An unknown uuid does nothing. Otherwise the account is converted into the inbox-ad
        // account form before the refresh.
        preferences.getAccount(accountUuid)?.run {
            inboxAdDbInserter.refreshInboxAds(toInboxAdAccount())
        }
    }

    override fun submitHandledCrash(exception: Exception, tag: String) {
        // Every handled crash reported through this adapter uses the same fixed 1.0f value.
        crashManager.submitHandledCrash(exception, tag, 1.0f)
    }

    override suspend fun refreshUnifiedInboxInboxAdsInMailDb(accountUuid: String) {
        // An unknown uuid does nothing. The refresh writes the ads into the mail database for the
        // unified inbox under the name unified.
        preferences.getAccount(accountUuid)?.run {
            inboxAdDbInserter.refreshInboxAdsInMailDB(
                toInboxAdAccount(),
                // folder id of the unified inbox
                Folder.ImapFolder(
                    9223372036854775805L
                ),
                "unified"
            )
        }
    }

    override suspend fun isEntryPointAvailable(accountUuid: String, isGMXCom: Boolean): Boolean {
        // There are two paths. When personalized entry points are enabled and the swipe-to-upsell
        // entry point is supported, the entry point manager decides. Otherwise the old
        // swipe-to-delete entry point for the account variant is checked through the in-app
        // purchase wrapper.
        return if (
            featureManager.get().isFeatureEnabled(FeatureEnum.PERSONALIZED_ENTRY_POINTS) &&
            IapEntryPoint.isEntryPointSupported(IapEntryPoint.MAIL_SWIPE_TO_UPSELL)
        ) {
            val entryPointInfoFlow = entryPointManager.get().infoForEntryPoint(IapEntryPoint.MAIL_SWIPE_TO_UPSELL, accountUuid)
            // first() suspends until the manager emits, and uses only the display flag of that
            // first info. A flow that completes without emitting makes first() throw
            // NoSuchElementException.
            entryPointInfoFlow.first().display
        } else {
            val entryPoint = EntryPoint.getEntryPointForAccount(isGMXCom, EntryPoint.MAIL_SWIPE_TO_DELETE)
            // This is the blocking variant. It runs on whatever thread the calling coroutine is
            // using.
            inAppPurchaseApi.get().isEntryPointAvailableBlocking(entryPoint)
        }
    }

    override suspend fun swipeToUpsellEntryPointInfo(accountUuid: String): MailListModuleAdapter.SwipeToUpsellEntryPointInfo? {
        // When the entry point is not supported, the result is null without asking the manager.
        return if (IapEntryPoint.isEntryPointSupported(IapEntryPoint.MAIL_SWIPE_TO_UPSELL)) {
            entryPointManager.get().infoForEntryPoint(
                IapEntryPoint.MAIL_SWIPE_TO_UPSELL,
                accountUuid
            ).firstOrNull()?.configuration?.let {
                // A missing eventCount falls back to 7. For example, a configuration with
                // eventCount 3 gives 3, and one without it gives 7. A flow with no info, or an
                // info without a configuration, gives null.
                MailListModuleAdapter.SwipeToUpsellEntryPointInfo(
                    it.eventCount?.toInt() ?: 7,
                    it.anaUri
                )
            }
        } else {
            null
        }
    }

    override fun shouldStartInAppFlow(): Boolean {
        // Start the review flow at most every 30 seconds
        return if (ratingManager.lastRequestedReviewFlow + 30000L < System.currentTimeMillis()) {
            // Worked example: if the last request was at 1,000 ms and now is 20,000 ms, then
            // 31,000 is not below 20,000, so the result is false. At 40,000 ms it is true, and the
            // stored time moves to the current time.
            ratingManager.lastRequestedReviewFlow = System.currentTimeMillis()
            true
        } else {
            false
        }
    }

    override suspend fun onGroupedOrdersListItemClick(activity: Activity, item: MailListContentItem, ignoredMarkedPclButtonSelectionFlags: List<String>) {
        // Grouped orders are opened within the orders folder of the account
        val ordersFolder = FolderType.SmartFolder.Orders
        // The folder is looked up from the item's account and may be null. It is passed to the
        // intent as found.
        val folder = folderManager.getFolderForType(item.accountId, ordersFolder)
        // The mail is opened as if from search, with the marked PCL flags copied into a mutable
        // list. The result comes back under the shared request code.
        activity.startActivityForResult(
            MailViewActivity.createIntent(
                activity,
                item.accountId,
                item.id,
                folder,
                null,
                null, ignoredMarkedPclButtonSelectionFlags.toMutableList(),
                OpenedFrom.SEARCH
            ),
            MAIL_VIEW_REQUEST_CODE
        )
    }

    override suspend fun getUnreadMailCount(mailList: com.meltarix.portal.model.MailList): Int? {
        // The database read runs on the background dispatcher. IMAP folder counts are converted
        // with toInt(), while virtual folder counts are used as they are.
        return withContext(backgroundDispatcher) {
            // Only stored IMAP and virtual folders have counts; other lists give null.
            when (mailList) {
                is Folder.ImapFolder -> folderRepo.getMailFolder(mailList)?.unreadCount?.toInt()
                is Folder.VirtualFolder -> virtualFolderRepo.get().getVirtualFolder(mailList)?.unreadCount
                else -> null
            }
        }
    }

    override suspend fun getMailItemCount(mailList: com.meltarix.portal.model.MailList): Int? {
        return withContext(backgroundDispatcher) {
            // Uses the same dispatch as the unread count. IMAP folders report messageCount,
            // virtual folders report totalMailCount, and any other list gives null.
            when (mailList) {
                is Folder.ImapFolder -> folderRepo.getMailFolder(mailList)?.messageCount?.toInt()
                is Folder.VirtualFolder -> virtualFolderRepo.get().getVirtualFolder(mailList)?.totalMailCount
                else -> null
            }
        }
    }

    override fun undoDeletion(
        folderType: FolderType,
        accountNumber: Long,
        mailIds: java.util.ArrayList<Long>,
        folderIds: java.util.ArrayList<Long>
    ) {
        // The delete handler is chosen by folder type, and the mail ids and folder ids are passed
        // through unchanged.
        mailListActionProvider.get().provideMailDeleteActionHandler(folderType).undoDeletion(
            accountNumber,
            mailIds,
            folderIds
        )
    }

    override suspend fun prepareMenu(
        mailSelector: MailSelectorInterface,
        accountId: Long,
        folderType: FolderType?,
        menu: Menu
    ) {
        // A null folder type returns before the menu is touched, so the menu keeps whatever state
        // it already had.
        return actionModeMenuActions.get().prepareMenu(mailSelector, accountId, folderType ?: return, menu)
    }

    override fun startSearchActivity(activity: FragmentActivity, accountNumber: Long) {
        // Search is opened for the account with both optional arguments null. Its result comes
        // back under the shared request code.
        activity.startActivityForResult(
            SearchMailActivity.createIntent(
                activity,
                accountNumber, null, null
            ),
            MAIL_VIEW_REQUEST_CODE
        )
    }

    override suspend fun isTrashFolder(folder: Folder): Boolean {
        // Both folder checks go through FolderManager with a fixed IMAP type, so they depend on
        // how it resolves the given folder.
        return folderManager.isSpecificFolderType(FolderType.ImapFolder.Trash, folder)
    }

    override suspend fun isSpamFolder(folder: Folder): Boolean {
        return folderManager.isSpecificFolderType(FolderType.ImapFolder.Spam, folder)
    }

    override fun startMailCompose(activity: FragmentActivity, accountNumber: Long) {
        // The compose intent is built for the account and started without waiting for a result.
        activity.startActivity(mailComposeStarter.createComposeIntent(activity, accountNumber, 0))
    }

    override fun getFolderManagementActivityIntent(
        activity: FragmentActivity,
        accountId: Long,
        folder: Folder
    ): Intent {
        // Virtual folders can't be managed
        require(!folder.isVirtual)
        // Reached only for non-virtual folders. The account id and the folder id travel in extras
        // whose keys are prefixed with FolderManagementActivity.
        return Intent(activity, FolderManagementActivity::class.java)
            .putExtra("FolderManagementActivity.accountId", accountId)
            .putExtra(
                "FolderManagementActivity.editFolderId",
                folder.folderId
            )
    }

    override fun isAdFreeAccount(): Boolean {
        // Reflects only the ad-free state held by the ad controller. No account is given.
        return adController.adFreeStateProvider.isAdFree()
    }

    override suspend fun getDefaultFolder(accountId: Long): Folder? {
        return folderManager.getDefaultFolder(accountId)
    }

    override suspend fun getFolderForType(accountId: Long, folderType: FolderType): Folder? {
        return folderManager.getFolderForType(accountId, folderType)
    }

    override fun getFolderEnglishName(folderType: FolderType, accountUuid: String): String {
        val account = preferences.getAccount(accountUuid)
        // Unlike getWebDe3WayCheckedFolderName, the name is always resolved in English, whatever
        // the device language. An unknown uuid passes a null account.
        return FolderUtils.getFolderNameByType(context, folderType, account, Locale.ENGLISH)
    }

    override suspend fun getFolderType(folder: Folder): FolderType {
        // The folder type comes from FolderManager's type provider. refreshFolder also uses this
        // method.
        return folderManager.folderTypeProvider.getFolderType(folder)
    }

    override suspend fun dispatchAnaUri(
        accountId: Long,
        uri: String,
        context: Context,
        launchers: List<*>
    ) {
        // An unknown account id only logs a warning with the uri and returns. Nothing is
        // dispatched.
        val account = preferences.getAccount(accountId)
        if (account == null) {
            Timber.w("Selected account is null, cannot dispatch ANA uri: $uri")
            return
        }
        // The context parameters are built from the account and the parsed uri. The uri string is
        // then resolved into a target uri before it is dispatched.
        val contextParams = IAPEntryPointDataCreator.createAnaContextParams(account, Uri.parse(uri))
        val resolution = anaGeneralResolver.resolve(uri.toTargetUri(), contextParams)
        // Callers hand in the activity result launchers of their screen.
        @Suppress("UNCHECKED_CAST")
        anaDispatcher.dispatch(resolution, context, launchers as List<ActivityResultLauncher<Intent>>)
    }

    override suspend fun getFolderId(accountId: Long, folderType: FolderType.ImapFolder.Drafts): Long? {
        // Null when the account has no stored drafts folder.
        return folderRepo.getFolder(accountId, folderType)?.folderId
    }

    override suspend fun refreshFolder(accountNumber: Long, folder: Folder) {
        // getFolderType is called inside withContext, so the type lookup also runs on the
        // background dispatcher. Both boolean refresher arguments are always false from here.
        withContext(backgroundDispatcher) {
            // The refresher is created per account on every call.
            mailRefresherProvider.get()
                .getRefresher(accountNumber, folder, getFolderType(folder), false, false)
                .refresh()
        }
    }

    override suspend fun updateSpamSetting(accountId: String) {
        withContext(backgroundDispatcher) {
            // Three-way spam was removed for the account: it falls back to two-way spam and is
            // persisted. An unknown uuid does nothing.
            preferences.getAccount(accountId)?.run {
                spamSettingMode = SpamSetting.SpamMode.TWO_WAY
                save(preferences)
            }
        }
    }

    override suspend fun getFolderTrackingName(folder: Folder, isOneInboxActive: Boolean): String {
        val folderName = folderManager.getFolderName(folder)
        // Worked example: the General smart folder with One Inbox active is tracked as oneinbox.
        // With One Inbox inactive it keeps its own name. A folder with no name gives an empty
        // string.
        return if (folderName == FolderType.SmartFolder.General.name && isOneInboxActive) {
            "oneinbox"
        } else {
            folderName.orEmpty()
        }
    }

    override suspend fun updateLastVisitDateOfFolder(accountId: Long, folder: Folder?) {
        // A null folder returns before the updater is called.
        folderLastVisitDateUpdater.update(accountId, folder ?: return)
    }

    override fun toggleStar(accountId: Long, isStarred: Boolean, messageId: Long) {
        // 6: star or unstar the message
        persistentCommandEnqueuer.enqueueCommand(
            accountId,
            6
        ) { parameters ->
            parameters.putLong(PersistentCommandIds.messageIds.toString(), messageId)
            // Worked example: passing isStarred true stores messagesNotFlag false, and passing
            // false stores true. Unlike the action-mode star toggle, the command is queued per
            // account with the single message id as a parameter.
            parameters.putBoolean(PersistentCommandIds.messagesNotFlag.toString(), !isStarred)
        }
    }

    override fun onFolderListItemClick(
        mailListContentItem: MailListContentItem,
        folderType: FolderType,
        fragmentActivity: FragmentActivity,
        allFilters: Set<MailFilter>,
        iapLauncher: IapLauncher
    ) {
        // Unlike handleAdClick, the caller's mail filters are passed on to the click action.
        mailListActionProvider.get().executeMailItemClickAction(
            activity = fragmentActivity,
            folderType = folderType,
            item = mailListContentItem,
            iapLauncher = iapLauncher,
            allFilters = allFilters
        )
    }

    override fun getAccountUUID(accountId: Long): String {
        // Gives the same result as getAccountUuid. An unknown id gives an empty string.
        return preferences.getAccount(accountId)?.uuid.orEmpty()
    }

    override fun onSearchActionItemClicked(
        activity: FragmentActivity,
        mailSelector: MailSelectorInterface?,
        actionModeCallback: MailListActionMode?,
        accountId: Long,
        item: MenuItem?
    ): Boolean {
        // A null selector or a null menu item returns false before the action handler is resolved.
        return actionModeMenuActions.get().onSearchActionItemClicked(activity, mailSelector ?: return false, actionModeCallback, accountId, item ?: return false)
    }

    override fun onOrderActionItemClicked(
        activity: FragmentActivity,
        mailSelector: MailSelectorInterface?,
        actionModeCallback: MailListActionMode?,
        accountId: Long,
        item: MenuItem?
    ): Boolean {
        // Uses the same search action handler and the same null checks as
        // onSearchActionItemClicked.
        return actionModeMenuActions.get().onSearchActionItemClicked(activity, mailSelector ?: return false, actionModeCallback, accountId, item ?: return false)
    }

    override fun getDefaultAccountUuidIfNoPremiumOrMissingConsent(): String? {
        // Walks every account. The first one that is premium, or lacks any advertisement consent
        // flag, makes the whole result null. Only when all accounts pass does the default
        // account's uuid come back.
        val defaultAccountUuid = preferences.accounts.let { accounts ->
            for (account in accounts) {
                // An account counts as premium only when its pay-mail status equals 1. An account
                // that pay mail does not know gives null, and null is not equal to 1, so it does
                // not count as premium.
                val isAccountPremium = payMailManager.preferences
                    .getAccount(account.accountId)
                    ?.let { payMailManager.getPayMailStatus(it.uuid) } == 1
                // All of the advertisement consent flags must be opted in for the account's uuid.
                // A single one that is not makes the account fail this check.
                if (isAccountPremium || !consentStatusProvider.areAllFlagsOptedIn(
                        account.uuid,
                        *TracoUserConsentStorage.advertisementFlags
                    )
                ) {
                    Timber.d("apPlacement: isTherePremiumAccountOrWithoutConsent true")
                    // return@let leaves only the let block, with null as its value, so the final
                    // log line below still runs.
                    return@let null
                }
            }
            Timber.d("apPlacement: isTherePremiumAccountOrWithoutConsent false")
            // With no accounts at all the loop does nothing, and the default account's uuid is
            // returned, or null if no default is set.
            preferences.defaultAccount?.uuid
        }
        Timber.d("apPlacement: getLastEnteredAccountUuidIfNoPremiumOrMissingConsent $defaultAccountUuid")
        return defaultAccountUuid
    }

    override suspend fun trackCustomUrl(customUrl: String) {
        // Passed straight to the module tracker's delegate tracker.
        tracker.get().delegateTracker.trackCustomUrl(customUrl)
    }

    override fun trackSwipe2Upsell(
        accountId: Long,
        section: TrackerSection,
        mediaCode: String?,
        mailListInfo: MailListInfo?
    ) {
        // Builds the list of extra tracking models for one swipe-to-upsell event and sends it for
        // the account and section.
        val helper = inboxAdTrackerHelper.get()
        helper.tracker.callTracker(
            accountId,
            section,
            buildList {
                // The when has no else branch. Any section other than these four adds no
                // section-specific events, only the optional media code and list info below.
                when (section) {
                    MailListTrackerSections.BOTTOM_TEASER_UPSELL_EXPOSE -> {
                        add(PremiumEvents(funnelEntryPoint = "adfree_maillistButton_adRemoval"))
                    }
                    MailListTrackerSections.BOTTOM_TEASER_UPSELL_DISMISS -> {
                        add(UserInteractionInfo(componentPath = "maillist.bottom-sheet.dismiss", eventType = "tap"))
                        add(PremiumEvents(funnelEntryPoint = "mail_adfree_closingBanner_upsell"))
                    }
                    MailListTrackerSections.BOTTOM_TEASER_UPSELL_CANCEL -> {
                        add(UserInteractionInfo(componentPath = "maillist.bottom-sheet.adfree-layer.x-icon", eventType = "tap"))
                        add(PremiumEvents(funnelEntryPoint = "mail_adfree_closingBanner_upsell"))
                    }
                    MailListTrackerSections.BOTTOM_TEASER_UPSELL_ACTION -> {
                        add(
                            UserInteractionInfo(
                                componentPath = "maillist.bottom-sheet.adfree-layer.upgrade-button",
                                eventType = "tap"
                            )
                        )
                        add(PremiumEvents(funnelEntryPoint = "maillist.iba.bottom-sheet"))
                    }
                }
                // The media code and the mail list info are appended after the section events,
                // each only when it is non-null.
                if (mediaCode != null) {
                    add(MediaCode(mediaCode))
                }
                if (mailListInfo != null) {
                    add(mailListInfo)
                }
            }
        )
    }

    override suspend fun enableListInsertionTimeout(accountNumber: Long, format: String) {
        // The account uuid is looked up through the ads dependency provider. An unknown account
        // number returns without enabling the timeout.
        val dependencyProvider = adsPreferences.adDependencyProvider
        val uuid =
            dependencyProvider.getAccountUuidByAccountId(accountNumber) ?: return
        adsPreferences.enableListInsertionTimeout(uuid, format)
    }

    override fun modifyAddressListDomainsIfNeeded(addressList: String?): String {
        // Each parsed address is written again with its domain run through FishyDomainModifier. If
        // that write gives null, the unchanged address is written instead. Addresses for which
        // both are null are dropped, and the rest are joined with a comma and a space.
        return addressParser.parseUnencoded(addressList, false).mapNotNull { address ->
            addressParser.parseToString(
                Address(FishyDomainModifier.modifyEmailDomainIfNeeded(address.address), address.personal)
            ) ?: addressParser.parseToString(address)
        }.joinToString(", ")
    }

    override fun modifySearchedAddressDomainIfNeeded(address: String?): String {
        // The first regex captures the text inside each highlight tag pair, and its lazy match
        // keeps neighbouring highlights apart. The second regex matches the opening and closing
        // tags alone, so they can be stripped.
        val highlightRegex = Regex("<ftsHighlight>(.*?)</ftsHighlight>")
        val highlightTagRegex = Regex("</?ftsHighlight>")
        // A null address gives an empty string before any parsing.
        if (address == null) {
            return ""
        }
        // For example, Bob <bob@<ftsHighlight>exam</ftsHighlight>ple.com> gives the highlighted
        // part exam.
        val highlightedParts = highlightRegex.findAll(address).map { it.groupValues[1] }.toMutableList()
        // Highlighted parts that belong to the domain of the address
        val highlightedDomainParts = highlightedParts.filter {
            // A part counts as part of the domain if it contains @ or appears after the first @ of
            // the raw, still tagged address. With no @, substringAfter gives an empty string, so
            // only parts that themselves contain @ qualify. In the example, exam is a domain part.
            it.contains("@") || address.substringAfter("@", "").contains(it)
        }
        // The tags are removed before parsing so the parser sees a plain address. The highlights
        // are put back afterwards.
        val plainAddress = address.replace(highlightTagRegex, "")
        val parsedAddresses = addressParser.parseUnencoded(plainAddress, false)
        // The domain-aware path runs only when some highlight touches the domain and the first
        // parsed address does not start with @. Otherwise the simpler path at the end is taken.
        if (highlightedDomainParts.isNotEmpty() &&
            parsedAddresses.firstOrNull()?.address?.startsWith('@') != true
        ) {
            val modifiedDomainParts = highlightedDomainParts.map { part ->
                if (part.substringBefore('@', "").isNotEmpty()) {
                    if (FishyDomainModifier.shouldBeModified(part)) {
                        FishyDomainModifier.toAddressWithModifiedDomain(part)
                    } else {
                        part
                    }
                } else {
                    // A part without a local part is treated as domain text. substringAfter gives
                    // the whole part when there is no @, so exam stays exam and @exam.com becomes
                    // exam.com.
                    var domain = part.substringAfter('@')
                    // Only a domain the allowed-domain regex rejects is converted to its IDN ASCII
                    // form, with unassigned code points allowed.
                    if (!FishyDomainModifier.ALLOWED_DOMAIN_REGEX.matches(domain)) {
                        domain = try {
                            IDN.toASCII(domain, IDN.ALLOW_UNASSIGNED)
                        } catch (e: IllegalArgumentException) {
                            // With nothing to mask, the domain stays as it is.
                            FishyDomainModifier.replaceSuspiciousCharsWithSpecialChar(domain) ?: domain
                        }
                    }
                    // A part that began with @ keeps that @, so it still matches where it appears
                    // in the written address.
                    if (part.startsWith('@')) "@$domain" else domain
                }
            }
            // Domain parts are swapped for their modified forms, and other highlights are kept.
            // subtract returns a set, so a repeated highlight is counted only once.
            val highlights = highlightedParts.subtract(highlightedDomainParts) + modifiedDomainParts
            // Returns the first parsed address that writes to a non-null string. If every one
            // writes null, firstNotNullOf throws NoSuchElementException.
            return parsedAddresses.firstNotNullOf { parsedAddress ->
                var highlightedAddress = addressParser.parseToString(
                    Address(
                        FishyDomainModifier.modifyEmailDomainIfNeeded(parsedAddress.address),
                        parsedAddress.personal
                    )
                )
                for (highlight in highlights) {
                    // replaceFirst wraps only the first occurrence of each highlight in the tags
                    // again.
                    highlightedAddress = highlightedAddress?.replaceFirst(
                        highlight,
                        "<ftsHighlight>%s</ftsHighlight>".format(highlight)
                    )
                }
                highlightedAddress
            }
        }
        // Fallback path: the address is written with any domain change, and each highlight is
        // wrapped with replace, which tags every occurrence, not only the first.
        return parsedAddresses.firstNotNullOf { parsedAddress ->
            var highlightedAddress = addressParser.parseToString(
                Address(
                    FishyDomainModifier.modifyEmailDomainIfNeeded(parsedAddress.address),
                    parsedAddress.personal
                )
            )
            for (highlight in highlightedParts) {
                highlightedAddress = highlightedAddress?.replace(
                    highlight,
                    "<ftsHighlight>%s</ftsHighlight>".format(highlight)
                )
            }
            highlightedAddress
        }
    }

    // Like the other provide methods, this returns the Lazy wrapper so the database is created
    // only on get().
    override fun provideMailDatabase(): Lazy<MailDatabase> {
        return mailDatabase
    }

    override fun provideEndlessIbaApi(): Lazy<EndlessIbaApi> {
        return endlessIbaApi
    }

    override fun provideInboxAdsRepository(): Lazy<InboxAdsRepository> {
        return inboxAdsRepository
    }

    override fun provideOutboxRepo(): Lazy<OutboxRepo> {
        return outboxRepo
    }

    override suspend fun deleteMails(type: FolderType, ids: Set<Long>, accountId: Long) {
        // The delete handler is chosen by folder type. The whole set of ids is removed through
        // that one handler for the account.
        val handler = mailListActionProvider.get().provideMailDeleteActionHandler(type)
        handler.deleteMails(ids, accountId)
    }

    override fun provideAutoUploadModuleFeature(): AutoUploadModuleFeature? {
        // Gives null when there is no modules manager, online storage is not enabled, the feature
        // is missing, or it is not an AutoUploadModuleFeature.
        return mailApplication.modulesManager
            ?.getEnabledModule(ModuleType.ONLINE_STORAGE)
            ?.moduleFeatures?.get(CloudModuleFeatures.AUTOUPLOAD) as? AutoUploadModuleFeature
    }

    override fun moveMessages(
        sourceAccountId: Long,
        tokenList: Set<Long>
    ) {
        persistentCommandEnqueuer.moveMessages(
            targetFolderId = sourceAccountId,
            messageIds = tokenList,
        )
    }

    override fun provideTracker(): MailModuleTracker {
        // Resolves the Lazy tracker on each call. The first call creates it, and every call after
        // that returns that same instance.
        return tracker.get()
    }

    override fun provideSelectedStateRepository(): SelectedStateRepository {
        return selectedStateRepository
    }

    override fun onSearchListItemClick(
        activity: Activity,
        accountId: Long,
        searchResult: MailListContentItem,
        tokenList: ArrayList<String>,
        token: String
    ) {
        val folder = Folder.ImapFolder(searchResult.folderId)
        // The search token and the token list are passed to the mail view. The mail opens in the
        // folder stored on the search result, and the result comes back under the shared request
        // code.
        val intent = MailViewActivity.createIntent(
            activity,
            accountId,
            searchResult.id,
            folder,
            null,
            token,
            tokenList,
            OpenedFrom.SEARCH
        )
        activity.startActivityForResult(intent, MAIL_VIEW_REQUEST_CODE)
    }

    override fun getSubFoldersCountForFolder(folder: Folder.ImapFolder): Flow<Int> {
        // Emits the number of subfolders each time the stored list changes. distinctUntilChanged
        // drops repeats, so sizes 3, 3, 4 reach the collector as 3 and 4.
        return folderRepo.dao()
            .getSubFoldersFlow(folder.folderId)
            .map { it.size }
            .distinctUntilChanged()
    }

    private companion object {
        /**
         * The single request code used by every startActivityForResult call in this class: smart
         * search, search results, grouped orders and the search screen.
         */
        const val MAIL_VIEW_REQUEST_CODE = 1234
    }
}
