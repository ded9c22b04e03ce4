/*
 * Handles taps on mail list rows according to each row's message type. A tap either opens a mail
 * in MailViewActivity, opens an ad's content URL in a custom tab or an external browser, opens a
 * news screen, triggers a lead-generation play-out, or starts an in-app purchase flow. openItem is
 * the entry point, and every branch it handles launches a coroutine on ioScope. That coroutine
 * first resolves its data there: an ad record through getInboxAd, a folder through
 * getFolderToOpen, or purchase arguments through createIapEntryPointData. It then switches to
 * Dispatchers.Main before touching the activity or showing a toast.
 */
package com.meltarix.portal.ui.maillist.viewmodel

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.repository.FolderRepository
import com.meltarix.portal.android.inapppurchase.api.model.IapLaunchFailure
import com.meltarix.portal.android.inapppurchase.ui.model.IapLaunchRequest
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.lib.browser.ExternalUrlLauncher
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.advertising.data.repository.inboxad.InboxAdsRepository
import com.meltarix.portal.android.mail.advertising.domain.inboxad.EndlessAd
import com.meltarix.portal.android.mail.advertising.domain.inboxad.inhouse.EndlessMailListAdItem
import com.meltarix.portal.android.mail.advertising.domain.inboxad.inhouse.InHouseAd
import com.meltarix.portal.android.mail.advertising.domain.model.inboxad.AdData
import com.meltarix.portal.android.mail.commons.esim.ESimRepository
import com.meltarix.portal.android.mail.commons.util.OpenedFrom
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.iap.IAPEntryPointDataCreator
import com.meltarix.portal.mail.R
import com.meltarix.portal.mail.maillist.data.MailListAdItem
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.iap.IapLauncher
import com.meltarix.portal.mailview.ui.MailViewActivity
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MessageType
import com.meltarix.portal.repository.MailListRepository
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.maillist.MailListItemClickExecutor
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutHelper
import com.meltarix.portal.ui.permissionPlayOut.Usecase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

@Suppress("LongParameterList")
class MailListClickExecutor @Inject constructor(
    private val virtualFolderRepository: VirtualFolderRepository,
    private val folderRepository: FolderRepository,
    private val customTabsLauncher: CustomTabsLauncher,
    private val externalUrlLauncher: ExternalUrlLauncher,
    private val esimRepository: ESimRepository,
    private val accountManager: AccountManager,
    private val iapEntryPointDataCreator: IAPEntryPointDataCreator,
    private val preferences: Preferences,
    private val inboxAdsRepository: InboxAdsRepository,
    private val mailListRepository: MailListRepository,
    private val ioDispatcher: CoroutineContext
) : MailListItemClickExecutor {
    /**
     * The SupervisorJob keeps one failing click coroutine from cancelling the scope, so later
     * clicks can still launch their own coroutines.
     */
    private val ioScope = CoroutineScope(ioDispatcher + SupervisorJob())

    /**
     * Resolves the Folder passed to the mail view, returning a virtual folder when the repository
     * has one and otherwise choosing by folder type.
     */
    @Suppress("MaxLineLength")
    internal suspend fun getFolderToOpen(
        folderType: FolderType,
        accountID: Long,
        item: MailListContentItem
    ): Folder {
        // A virtual folder type whose lookup returns null is not an error; it falls through to the
        // when below and usually ends up as an IMAP folder built from the item's folderId.
        if (folderType is FolderType.VirtualFolder) {
            val mailFolder = virtualFolderRepository.getVirtualFolder(accountID, folderType)
            if (mailFolder != null) {
                return mailFolder
            }
        }
        return when (folderType) {
            // Favorites with no stored mail folder for the account yields Folder.Invalid rather
            // than null, so callers always receive a Folder.
            FolderType.Filter.Favorites -> {
                folderRepository.getMailFolder(accountID, folderType)?.toImapFolder() ?: Folder.Invalid
            }

            FolderType.Special.UnifiedInbox -> {
                Folder.UnifiedInbox
            }
            else -> {
                // Every other type opens the folder the item itself belongs to.
                Folder.ImapFolder(item.folderId)
            }
        }
    }

    /**
     * Dispatches on the parsed message type combined with the item's runtime type. An ad message
     * type on an item that is not an InHouseAd matches no branch and only reaches the error log at
     * the end.
     */
    override fun openItem(
        activity: Activity,
        folderType: FolderType,
        item: MailListContentItem,
        iapLauncher: IapLauncher,
        allFilters: Set<MailFilter>
    ) {
        val messageType = MessageType.fromString(item.mailType)
        when {
            // Opens the ad's content URL in a custom tab. Nothing happens if the ad record is
            // missing or its URL is empty.
            messageType == MessageType.CHROMETAB && item is InHouseAd -> {
                ioScope.launch {
                    getInboxAd(item)?.let { inboxAd ->
                        if (inboxAd.contentUrl.isNotEmpty()) {
                            withContext(Dispatchers.Main) {
                                // eSIM offer URLs are decorated with the account id taken from
                                // AccountManager before launch; all other URLs are opened
                                // unchanged.
                                val targetUrl = if (esimRepository.isUrlESimOffer(inboxAd.contentUrl)) {
                                    esimRepository.decorateESimOfferUrl(
                                        accountManager.getAccount(item.accountId).accountId,
                                        inboxAd.contentUrl
                                    )
                                } else {
                                    inboxAd.contentUrl
                                }
                                customTabsLauncher.launch(activity, targetUrl)
                            }
                        }
                    }
                }
            }
            // Same lookup as the custom-tab branch, but the URL is handed to an external app.
            messageType == MessageType.EXTERNAL_BROWSER && item is InHouseAd -> {
                ioScope.launch {
                    getInboxAd(item)?.let { inboxAd ->
                        if (inboxAd.contentUrl.isNotEmpty()) {
                            withContext(Dispatchers.Main) {
                                externalUrlLauncher.launchExternalUrl(inboxAd.contentUrl, activity)
                                    .onFailure { failure ->

                                        Timber.w(failure, "No app available to handle URL: ${inboxAd.contentUrl}")
                                        // The toast uses the application context, so it does not
                                        // depend on the tapped activity still being shown.
                                        Toast.makeText(activity.applicationContext, R.string.no_browser_error, Toast.LENGTH_SHORT).show()
                                    }
                            }
                        }
                    }
                }
            }
            // Plain mails and mail-shaped ads both open the mail view. Folder lookup and the
            // optional uuid query run on the IO scope; the activity start happens on Main.
            messageType == MessageType.EMAIL || messageType == MessageType.EMAIL_AD -> {
                ioScope.launch {
                    val accountId = if (folderType is FolderType.Special.UnifiedInbox) {
                        // account id used for the unified inbox
                        -100L
                    } else {
                        item.accountId
                    }
                    // The same accountId chosen above is used for the folder lookup and for the
                    // intent, so unified inbox mails are resolved against the unified inbox id.
                    val folder = getFolderToOpen(folderType, accountId, item)
                    // Only filter names are forwarded. For example, two active filters produce a
                    // two-element list of their names, and no filters produce an empty list.
                    val openedFrom = allFilters.mapTo(ArrayList<String?>()) { filter -> filter.name }
                    // If the repository returns no mail for the uuid, the click on an
                    // EMAIL_AD endless ad is ignored.
                    val mId = if (item is EndlessAd && messageType == MessageType.EMAIL_AD) {
                        // Use the uuid only for EndlessAds (id is ignored in this case)
                        val uuid = item.uuid
                        // A null uuid becomes an empty list through listOfNotNull, so firstOrNull
                        // returns null and the coroutine ends without opening anything.
                        mailListRepository.getMailsByUuid(listOfNotNull(uuid)).firstOrNull()?.id ?: return@launch
                    } else item.id
                    // The result of the mail view comes back through the activity's
                    // onActivityResult under OPEN_MAIL_VIEW_REQUEST_CODE.
                    withContext(Dispatchers.Main) {
                        activity.startActivityForResult(
                            MailViewActivity.createIntent(
                                context = activity,
                                accountId = accountId,
                                mailId = mId,
                                folder = folder,
                                mailFilters = openedFrom,
                                query = null,
                                mailUuids = null,
                                folderOfOrigin = OpenedFrom.MAIL_LIST
                            ),
                            OPEN_MAIL_VIEW_REQUEST_CODE
                        )
                    }
                }
            }
            // Unlike the browser branches, the content URL is forwarded even when empty, because
            // no isNotEmpty check guards this intent.
            messageType == MessageType.EMAIL_NEWS && item is InHouseAd -> {
                ioScope.launch {
                    getInboxAd(item)?.let { inboxAd ->

                        val newsDetailActivityIntent = Intent(activity, HostActivity::class.java).apply {
                            // HostActivity receives this action and these extras; the literal
                            // strings must stay in step with whatever reads them there.
                            action = "action_open_news_with_url"
                            putExtra("URL_EXTRA", inboxAd.contentUrl)
                            putExtra("opened_from_inbox", true)
                        }
                        withContext(Dispatchers.Main) {
                            activity.startActivity(newsDetailActivityIntent)
                        }
                    }
                }
            }
            // Lead-generation ads hand their fields to the play-out logic fragment instead of
            // opening a URL.
            messageType == MessageType.LEADGEN && item is InHouseAd -> {
                Timber.v("leadgen ad was clicked")
                ioScope.launch {
                    getInboxAd(item)?.let { inboxAd ->
                        withContext(Dispatchers.Main) {
                            // Only a HostActivity has the fragment manager searched here. A
                            // missing logic fragment makes the safe call skip the trigger
                            // silently.
                            val hostActivity = activity as? HostActivity
                            if (hostActivity != null) {
                                val target = inboxAd.closeButtonDelay
                                val url = inboxAd.contentUrl
                                val campaignId = inboxAd.campaignId
                                // The ad's accountUuid is what gets passed as the platform scout
                                // campaign id in the use case.
                                val platformScoutCampaignId = inboxAd.accountUuid
                                PermissionPlayOutHelper
                                    .findLogicFragment(hostActivity.supportFragmentManager)
                                    ?.onPppTriggerClicked(Usecase.LeadgenAd(target, url, campaignId, platformScoutCampaignId))
                            } else {
                                Timber.v("Could not open PlayOutPlatform - HostActivity unattached")
                            }
                        }
                    }
                }
            }

            // Starts the in-app purchase flow. It stops silently when either the ad record or the
            // stored account for item.accountId is missing.
            messageType == MessageType.PREMIUM && item is InHouseAd -> {
                ioScope.launch {
                    getInboxAd(item)?.let { inboxAd ->
                        val account = preferences.getAccount(item.accountId) ?: return@let
                        // For premium ads the content URL is treated as the offer location, and
                        // that offer location also selects the campaign id.
                        val premiumArgs = createIapEntryPointData(account, inboxAd.contentUrl)

                        premiumArgs.onSuccess { request ->
                            withContext(Dispatchers.Main) {
                                iapLauncher.startIapLauncher(request)
                            }
                        }.onFailure {
                            withContext(Dispatchers.Main) {
                                // One specific launch failure type is reported to the user with a
                                // toast; every other failure is only logged.
                                if (it is IapLaunchFailure.ObfuscatedUuidNotAvailable) {
                                    Toast.makeText(activity.applicationContext, R.string.iap_error_user_id_empty, Toast.LENGTH_SHORT).show()
                                } else {
                                    Timber.w(it)
                                }
                            }
                        }
                    }
                }
            }
            else -> Timber.e("Wrong type: %s", messageType.text)
        }
    }

    /**
     * If the item is not the subtype its cast expects, the safe cast passes a null uuid to the
     * repository, or, for an inbox ad, looks nothing up.
     */
    private suspend fun getInboxAd(item: MailListContentItem): AdData? = withContext(ioDispatcher) {
        // Runs on ioDispatcher regardless of the caller's context. Endless ads and regular list
        // ads are looked up in separate DAOs, each by uuid.
        if (item is EndlessAd) {
            inboxAdsRepository.endlessInboxAdDao.getEndlessInboxAdByUuid((item as? EndlessMailListAdItem)?.uuid)
        } else {
            (item as? MailListAdItem)?.uuid?.let { inboxAdsRepository.inboxAdDao.getInboxAdByUuid(it) }
        }
    }

    companion object {
        /**
         * Request code that MailViewActivity results are returned under.
         */
        const val OPEN_MAIL_VIEW_REQUEST_CODE = 1234
    }

    /**
     * Maps a known offer location string to a string resource id. For example,
     * "iba_cloud_campaign_b" gives R.string.mc_iba_cloud_campaign_b, and any unlisted or null
     * value gives null.
     */
    private fun getCampaignId(iapOfferLocation: String?): Int? = when (iapOfferLocation) {
        "iba_mail_campaign_a" -> R.string.mc_iba_mail_campaign_a
        "iba_mail_campaign_b" -> R.string.mc_iba_mail_campaign_b
        "iba_mail_campaign_c" -> R.string.mc_iba_mail_campaign_c
        "iba_cloud_campaign_a" -> R.string.mc_iba_cloud_campaign_a
        "iba_cloud_campaign_b" -> R.string.mc_iba_cloud_campaign_b
        "iba_cloud_campaign_c" -> R.string.mc_iba_cloud_campaign_c
        else -> null
    }

    /**
     * Wraps the entry point creator. Failure is carried in the returned Result rather than thrown,
     * so the premium branch can handle it with onFailure.
     */
    private fun createIapEntryPointData(
        account: Account,
        iapOfferLocation: String
    ): Result<IapLaunchRequest> {
        val iapCampaignId = getCampaignId(iapOfferLocation)
        // A null campaign id from an unknown location is still passed through; the creator decides
        // how to handle it.
        return iapEntryPointDataCreator.createEntryPointData(account, iapOfferLocation, iapCampaignId)
    }
}
