/*
 * Backs one mail page of the mail view. It collects the module adapter's flow for the mail id and
 * stores each emitted mail as the current mail. For a mail whose type is "email" it then lists the
 * attachments and shows or downloads the body; for any other type it loads the body as an inbox
 * ad. Results reach the fragment through LiveData (body, loading view, attachments, errors,
 * external-content banner) and through flows (FAB, snackbar, loading dialog, current mail). Flags
 * such as loadedBody, inlineAttachmentsLoaded and isFragmentVisible are shared between these
 * paths, so loadMailBody and handleExternalContent depend on state set elsewhere.
 */
package com.meltarix.portal.mailview.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.mail.ana.channel.Resolution
import com.meltarix.portal.account.Account
import com.meltarix.portal.ads.inboxad.InboxAdsRetriever
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.lib.ott.OttAuthenticatorException
import com.meltarix.portal.android.lib.requestflow.AccessTokenProvider
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.advertising.data.repository.inboxad.InboxAdsRepository
import com.meltarix.portal.android.mail.advertising.domain.model.inboxad.InboxAdAccount
import com.meltarix.portal.android.mail.advertising.domain.usecase.mark_ad_read.MarkInboxAdReadUseCase
import com.meltarix.portal.android.mail.ana.resolver.AnaGeneralResolver
import com.meltarix.portal.android.mail.commons.core.Mail
import com.meltarix.portal.android.mail.commons.util.OpenedFrom
import com.meltarix.portal.android.mail.recategorization.RecategorizationProvider
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.android.remoteconfig.exceptions.UndefinedConfigurationException
import com.meltarix.portal.flow.invertedDebounce
import com.meltarix.portal.mailview.MailViewModuleAdapter
import com.meltarix.portal.mailview.R
import com.meltarix.portal.mailview.model.AttachmentSaveToCloudEventData
import com.meltarix.portal.mailview.model.MailViewAttachmentListItemRepresentation
import com.meltarix.portal.mailview.newsletter.domain.NewsletterUrlJumpRepository
import com.meltarix.portal.mailview.tracking.MailViewTrackerSections
import com.meltarix.portal.mailview.ui.model.MailAndFolderType
import com.meltarix.portal.mailview.viewitem.InboxAdViewItem
import com.meltarix.portal.mailview.viewitem.LoadingViewItem
import com.meltarix.portal.mailview.viewitem.MailBodyItem
import com.meltarix.portal.mailview.viewitem.MailViewItem
import com.meltarix.portal.model.Folder
import com.meltarix.portal.util.viewmodel.Event
import dagger.Lazy
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.jsoup.helper.DataUtil
import timber.log.Timber

/**
 * mailId is the id whose flow is collected and whose attachments are listed, while body handling
 * uses the id of the mail passed in or of currentMail. folder is fixed for the lifetime of the
 * ViewModel, so every folder-type lookup gets the same argument. inboxAdsRetriever is a dagger
 * Lazy, so it is only resolved when a Smart Header path first calls get().
 */
class MailViewFragmentViewModel(
    internal val mailId: Long,
    internal val mailViewItemConverter: MailViewItemConverter,
    val preferences: PreferencesInterface,
    internal val externalContentManager: ExternalContentManager,
    internal val inlineResourceConverter: InlineResourceConverter,
    internal val mailPrinter: MailPrinter,
    val folder: Folder,
    internal val accountManager: AccountManager,
    internal val moduleAdapter: MailViewModuleAdapter,
    internal val newsletterUrlJumpRepository: NewsletterUrlJumpRepository,
    internal val inboxAdsRepository: InboxAdsRepository,
    internal val recategorizationProvider: RecategorizationProvider,
    internal val anaGeneralResolver: AnaGeneralResolver,
    internal val markInboxAdReadUseCase: MarkInboxAdReadUseCase,
    internal val inboxAdsRetriever: Lazy<InboxAdsRetriever>,
    internal val backgroundDispatcher: CoroutineDispatcher,
) : ViewModel() {

    private var pendingAttachmentDetails: PendingAttachmentDetail? = null

    /**
     * Holds the same four values that saveToCloud takes.
     */
    data class PendingCloudAttachmentSave(
        val attachmentId: Long,
        val attachmentUri: String?,
        val attachmentName: String?,
        val temporaryUri: String?
    )

    internal var pendingCloudAttachmentSave: PendingCloudAttachmentSave? = null

    /**
     * Equality and hashing depend only on account and mailSenderId, so two requests for the same
     * account and sender compare equal even when they are separate instances.
     */
    class SmartHeaderAdRequest(
        val account: InboxAdAccount,
        val mailSenderId: String
    ) {
        /**
         * First checks identity, then the type, then each field in turn; the first mismatch
         * returns false.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is SmartHeaderAdRequest) {
                return false
            }

            if (account != other.account) {
                return false
            }
            if (mailSenderId != other.mailSenderId) {
                return false
            }

            return true
        }

        /**
         * Matches equals: equal account and sender always give an equal result, computed as 31 *
         * account hash + sender hash.
         */
        override fun hashCode(): Int {
            var result = account.hashCode()
            result = 31 * result + mailSenderId.hashCode()
            return result
        }

        override fun toString(): String {
            return "SmartHeaderAdRequest(account=$account, mailSenderId=$mailSenderId)"
        }
    }

    /**
     * Mail id and sender id of the most recently evaluated Smart Header ad request.
     */
    private var requestedSmartHeaderAd: Pair<Long, String>? = null

    internal val _mailLiveData = MutableLiveData<MailViewItem>()
    val mailLiveData: LiveData<MailViewItem> = _mailLiveData
    internal val _inboxAdLiveData = MutableLiveData<InboxAdViewItem>()
    /**
     * Carries string resource ids for one-off body error messages posted by
     * showBodyCouldNotBeDownloaded.
     */
    internal val _messageLiveData = SingleLiveData<Int>()
    /**
     * Latest body state. onCleared reads its last value to find and delete a temporary inlined
     * body file.
     */
    internal val _mailBodyItem = MutableLiveData<MailBodyItem>()
    internal val _loadExternalContent = MutableLiveData<Boolean>()
    /**
     * Holds View.VISIBLE or View.GONE for the external-content banner, as decided by
     * handleExternalContent.
     */
    internal val _loadExternalContentView = MutableLiveData<Int>()
    internal val _dispositionNotification = SingleLiveData<Boolean>()
    internal val _dispositionNotificationHandledLiveData = SingleLiveData<Boolean>()
    /**
     * Starts hidden; it is shown only by downloadEmailBody while no body has been loaded yet.
     */
    internal val _loadingViewLiveData = MutableLiveData(LoadingViewItem(false))

    private val _unsubscribeUriEvent = MutableLiveData<Event<String>>()

    internal val _saveAttachmentToFileStatusLiveData = MutableLiveData<Event<AttachmentStatusAndPosition>>()
    /**
     * Receives string resource ids for attachment errors posted by saveToCloud.
     */
    internal val _attachmentErrorLiveData = MutableLiveData<Event<Int>>()

    /**
     * Receives the upload target that saveToCloud builds after resolving the cloud upload uri.
     */
    private val _saveToCloudLiveData = MutableLiveData<Event<AttachmentSaveToCloudEventData>>()

    internal val _attachmentsLiveData = MutableLiveData<List<MailViewAttachmentListItemRepresentation>>()
    val attachmentsLiveData: LiveData<List<MailViewAttachmentListItemRepresentation>> = _attachmentsLiveData
    /**
     * Mirrors currentMail for observers; it stays null until the first mail arrives and becomes
     * null again if the flow emits null.
     */
    private val _currentMailStateFlow = MutableStateFlow<Mail?>(null)

    private val _folderTypeLiveData = MutableLiveData<FolderType>()

    /**
     * True only while fetchOttLink is resolving a link; its finally block always resets it.
     */
    private val _loadingDialogFlow = MutableStateFlow(false)

    /**
     * Has no replay and no extra buffer, so emit suspends until subscribers take the value, and
     * values emitted while nobody collects are lost.
     */
    internal val _notifierScrollFlow = MutableSharedFlow<Unit>()

    /**
     * Starts with default state; updateMailFolder makes the FAB visible once a non-null mail
     * arrives, and nothing here hides it again.
     */
    internal val _mailFabState = MutableStateFlow(MailViewFabState())
    val mailFabState: StateFlow<MailViewFabState> = _mailFabState.asStateFlow()

    /**
     * Reset to None whenever a started scroll comes through startedScrollsFlow.
     */
    internal val _mailSnackbarState = MutableStateFlow<MailViewSnackbarState>(MailViewSnackbarState.None)
    val mailSnackbarState = _mailSnackbarState.asStateFlow()

    /**
     * Each of the two collectors in initScrollEventCollection subscribes to this derived flow on
     * its own, so invertedDebounce with 200L is applied once per collector.
     */
    internal val startedScrollsFlow =
        _notifierScrollFlow.asSharedFlow().invertedDebounce(200L)

    val loadingDialogFlow = _loadingDialogFlow.asStateFlow()
    val folderTypeLiveData: LiveData<FolderType> = _folderTypeLiveData

    /**
     * Collects the mail flow a second time, separately from the collection in init, pairing each
     * mail with the folder type. The upstream keeps running for 5000 ms (5 seconds in whole
     * milliseconds) after the last subscriber leaves, so a subscriber that returns within that
     * time reuses it; until the first mail arrives it holds an empty MailAndFolderType.
     */
    val pageState = moduleAdapter.getMailFlow(mailId)
                    .getMailWithFolderType()
                    .stateIn(
                        scope = viewModelScope,
                        started = SharingStarted.WhileSubscribed(
                            stopTimeoutMillis = 5.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
                        ),
                        initialValue = MailAndFolderType()
                    )

    /**
     * Lets only one downloadEmailBody run at a time; a second call made while it is set returns at
     * once and does not wait.
     */
    private val bodyDownloadRunning = AtomicBoolean(false)
    /**
     * Once true, loadMailBody returns immediately, so later emissions of the same mail never
     * replace the body already posted.
     */
    internal var loadedBody = false
    /**
     * Gates Smart Header ad requests and the remembering of read state in setCurrentMail.
     */
    internal var isFragmentVisible = false
    /**
     * Stays 0 until the first non-null mail arrives; getAccount, handleExternalContent and
     * saveToCloud all read it.
     */
    internal var accountId = 0L
    internal var folderOfOrigin = OpenedFrom.UNKNOWN

    /**
     * Latest mail from the flow, possibly null; downloadEmailBody and parts of loadMailBody assert
     * that it is non-null.
     */
    internal var currentMail: Mail? = null
    internal var isInboxAd: Boolean = false

    /**
     * When true, loadMailBody rewrites inline image sources; when false, handleExternalContent may
     * start the inline attachment download.
     */
    internal var inlineAttachmentsLoaded = false
    internal var alreadyMarkedAsRead = false
    /**
     * Makes the offline preview message appear at most once for the lifetime of this ViewModel.
     */
    private var previewErrorShown = false
    /**
     * When true, handleExternalContent hides the banner even though images are not allowed
     * automatically.
     */
    internal var showExternalContentForMail = false

    /**
     * These pass the provider's flows through; the provider receives the mail and account id in
     * initMail.
     */
    val recategorizationState = recategorizationProvider.recategorizationState
    val newSmartFolderTypeFlow = recategorizationProvider.newSmartFolderTypeFlow
    internal val _launchAnaNavigate = MutableSharedFlow<Resolution>()
    val launchAnaNavigate = _launchAnaNavigate.asSharedFlow()

    /**
     * Both collections start in the constructor, so scroll handling and mail processing begin as
     * soon as the ViewModel exists, without waiting for the fragment.
     */
    init {
        initScrollEventCollection()

        // Every emission, including null, goes to initMail. A non-cancellation error is logged and
        // ends this collection; it is not restarted.
        moduleAdapter.getMailFlow(mailId).safeCollect { mail -> initMail(mail) }
    }

    val launchAustriaLevyExitUpsell = MutableSharedFlow<Intent>()
    /**
     * The single-slot buffer with DROP_OLDEST means tryEmit never fails and a slow collector only
     * sees the newest value.
     */
    val smartHeaderInfoFlow = MutableSharedFlow<Any?>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val currentMailFlow = _currentMailStateFlow.asStateFlow()

    /**
     * The folder type comes from the constructor's folder, not from the emitted mail, so every
     * emission gets the same lookup.
     */
    internal fun Flow<Mail>.getMailWithFolderType(): Flow<MailAndFolderType> = map { mail ->
        MailAndFolderType(mail, moduleAdapter.getFolderType(folder))
    }

    private fun initScrollEventCollection() {
        // The two collectors run independently, so clearing the snackbar never waits for tracking.
        viewModelScope.launch(backgroundDispatcher) {
            startedScrollsFlow.collect {
                _mailSnackbarState.value = MailViewSnackbarState.None
            }
        }
        viewModelScope.launch(backgroundDispatcher) {
            // Each started scroll sends one tracking event; without a current mail only the
            // interaction record is sent.
            startedScrollsFlow.collect {
                // trackMailAction launches its own coroutine for each event, so collection does
                // not wait for tracking to finish.
                trackMailAction(
                    MailViewTrackerSections.MAILVIEW_SCROLL_STARTED,
                    "",
                    listOfNotNull(
                        UserInteractionInfo(
                            componentPath = "maildetail",
                            userAction = "scroll",
                            userActionObject = "scroll",
                            componentName = "mail",
                        ),
                        currentMail?.toMailMessageInfo(),
                    ),
                )
            }
        }
    }

    /**
     * Returns the Job. On the JVM, kotlinx's CancellationException is this same
     * java.util.concurrent type, so coroutine cancellation is rethrown and scope cancellation
     * still works; any other exception is logged and stops the collection.
     */
    internal fun <T> Flow<T>.safeCollect(collector: FlowCollector<T>) =
        viewModelScope.launch(backgroundDispatcher) {
            try {
                collect(collector)
            } catch (exception: Exception) {
                if (exception is CancellationException) {
                    throw exception
                }
                Timber.e(exception)
            }
        }

    /**
     * Requires currentMail to be non-null; every log line and the download read it with !!.
     */
    internal suspend fun downloadEmailBody() {
        synchronized(bodyDownloadRunning) {
            // The first caller flips the flag and carries on; every caller that arrives while the
            // flag is set returns without doing anything.
            if (bodyDownloadRunning.getAndSet(true)) {
                return
            }
        }

        // The spinner is only shown if no body has been posted yet, so a retry after a loaded body
        // does not flash it.
        if (!loadedBody) {
            _loadingViewLiveData.postValue(LoadingViewItem(true))
        }

        Timber.d("Downloading mail body for id: ${currentMail!!.id} ")

        try {
            // The id is read once before suspending, so the download and the re-read use the same
            // mail even if currentMail changes during the call.
            val mailId = currentMail!!.id
            val downloaded = moduleAdapter.downloadMailBody(mailId)
            if (downloaded) {
                Timber.i("Downloaded mail body for id: ${currentMail!!.id} ")
                // Re-reads the mail so loadMailBody sees the updated download state; if a body was
                // already loaded, loadMailBody does nothing.
                loadMailBody(moduleAdapter.getMail(mailId)!!)
            } else {
                showBodyCouldNotBeDownloaded(currentMail)
            }
        } catch (exception: Exception) {
            Timber.e(exception, "Error loading mail body")
            // The failure state is posted before cancellation is rethrown, so a cancelled download
            // also falls back to the text body.
            showBodyCouldNotBeDownloaded(currentMail)
            if (exception is CancellationException) {
                throw exception
            }
        } finally {
            Timber.d("downloadEmailBody ended for: ${currentMail!!.id}")
            // Cleared in finally so that a later call can retry after success, failure or
            // cancellation.
            bodyDownloadRunning.set(false)
        }
    }

    /**
     * Every non-cancelled path ends in openUrl, with the original url as the fallback. For
     * example, an invalid source link, a missing account, an invalid target link, a null OTT login
     * url or any thrown exception all open url unchanged; only a successful OTT request opens a
     * different link.
     */
    suspend fun fetchOttLink(
        accessTokenProvider: AccessTokenProvider,
        url: String,
        openUrl: (String) -> Unit
    ) {
        Timber.d("NewsletterJump : url = $url")
        if (!newsletterUrlJumpRepository.isSourceLinkValid(url)) {
            Timber.d("NewsletterJump failed due to invalid source link : url = $url")
            openUrl(url)
            return
        }

        val account = getAccount()
        if (account == null) {
            openUrl(url)
            return
        }

        // The dialog is raised only after the cheap checks pass, and the finally block lowers it
        // on every exit, including the early return for an invalid target link and cancellation.
        _loadingDialogFlow.value = true
        try {
            val targetLink = newsletterUrlJumpRepository.getTargetLink(url)
            if (!account.isWEBDE) {
                account.isGMXNet
            }

            if (!newsletterUrlJumpRepository.isTargetLinkValid(targetLink)) {
                Timber.d("NewsletterJump failed due to invalid target link : url = $targetLink")
                openUrl(url)
                return
            }

            val ottLoginUrl = account.oTTLoginUrl
            if (ottLoginUrl == null) {
                openUrl(url)
            } else {
                // A null loginName makes !! throw inside the try, so the catch below opens the
                // original url.
                openUrl(
                    performOttRequest(
                        url,
                        accessTokenProvider,
                        ottLoginUrl,
                        targetLink,
                        account.brand,
                        account.loginName!!
                    )
                )
            }
        } catch (exception: Exception) {
            if (exception is CancellationException) {
                throw exception
            }
            Timber.e(exception, "NewsletterJump failed : url = $url")
            openUrl(url)
        } finally {
            _loadingDialogFlow.value = false
        }
    }

    /**
     * Only OttAuthenticatorException and IllegalArgumentException turn into the original url here;
     * any other exception propagates to fetchOttLink, whose catch also opens url.
     */
    suspend fun performOttRequest(
        url: String,
        accessTokenProvider: AccessTokenProvider,
        ottLoginUrl: String,
        targetLink: String,
        brand: Int,
        loginName: String
    ): String {
        return try {
            newsletterUrlJumpRepository.getOttLink(accessTokenProvider, ottLoginUrl, targetLink, brand, loginName)
        } catch (exception: OttAuthenticatorException) {
            url
        } catch (exception: IllegalArgumentException) {
            url
        }
    }

    /**
     * Hiding the fragment forgets the last evaluated mail and sender. Showing it again
     * re-evaluates the current mail once, and marks it read if it is unread.
     */
    fun setFragmentVisible(isFragmentVisible: Boolean) {
        this.isFragmentVisible = isFragmentVisible
        if (!isFragmentVisible) {
            requestedSmartHeaderAd = null
        } else {
            // The ad request runs in its own coroutine, so marking the mail read does not wait for
            // it, and safeLaunch only logs its failures.
            currentMail?.let { mail ->
                safeLaunch(block = { requestSmartHeaderAdIfVisible(mail) })
                if (mail.isUnread) markMailAsRead(mail)
            }
        }
    }

    /**
     * The shown page's mail: the tracker keeps whether it was unread before it was displayed and
     * marked read (the first state it gets for a mail; later updates of that mail are already read).
     * Neighbour pages in the pager leave it alone.
     */
    fun setCurrentMail(mail: Mail?) {
        if (mail != null && isFragmentVisible) {
            moduleAdapter.rememberReadStateBeforeMailIsDisplayedAndMarked(mail.id, mail.isUnread)
        }
    }

    /**
     * Returns the Job right away; the event is dropped without notice when no account exists for
     * accountId.
     */
    fun trackMailAction(
        section: HostTrackerSection,
        trackerLabel: String,
        plugins: List<AdditionalTracking2Info>
    ) = viewModelScope.launch(backgroundDispatcher) {
        sendMailAction(section, trackerLabel, plugins)
    }

    fun trackTapMenuAction(
        section: HostTrackerSection,
        actionLabel: String,
        menuName: String,
        hasOverflowMenu: Boolean
    ) {
        // For example, actionLabel "delete" gives "navigationbar.overflowmenu.delete" with an
        // overflow menu and "navigationbar.delete" without one.
        val target = (if (hasOverflowMenu) "navigationbar.overflowmenu" else "navigationbar") + ".$actionLabel"
        val interactionInfo = UserInteractionInfo(
            componentPath = target,
            userAction = "tap",
            componentName = menuName,
            componentLabel = "mail"
        )
        // filterNotNull drops the mail info when there is no current mail, so only the interaction
        // record is sent.
        trackMailAction(
            section = section,
            trackerLabel = "",
            plugins = arrayOf(
                interactionInfo,
                currentMail?.toMailMessageInfo()
            ).filterNotNull()
        )
    }

    private suspend fun sendMailAction(
        section: HostTrackerSection,
        trackerLabel: String,
        plugins: List<AdditionalTracking2Info>
    ) {
        // Tracking uses the constructor's mailId and the fixed folder's type, not currentMail.
        val account = getAccount() ?: return
        moduleAdapter.trackSingleMailAction(section, moduleAdapter.getFolderType(folder), account.id, mailId, trackerLabel, plugins)
    }

    suspend fun initMail(mail: Mail?) {
        Timber.d(
            "Loaded new mailId: %s for current mailId: %s, isNull: %s, mailType: %s, bodyDownloadedState: %s",
            mail?.id, currentMail?.id, mail == null, mail?.mailType, mail?.bodyDownloaded
        )
        // set this first, so it is available for the methods below
        if (mail != null) {
            // A null emission keeps the previous accountId but clears currentMail, so account
            // lookups keep pointing at the last real mail's account.
            accountId = mail.accountId
        }
        currentMail = mail
        _currentMailStateFlow.value = mail
        // Returns early for null, so the folder type and FAB only update once a real mail is
        // known.
        updateMailFolder(mail)

        val mailLocal = currentMail
        val accountIdObject = getAccountIdObject()
        if (mailLocal != null) {
            // The provider is only updated for a non-null mail; after a null emission it keeps the
            // previous mail and account.
            recategorizationProvider.mail = mailLocal
            recategorizationProvider.accountId = accountIdObject
        }

        if (mail != null) {
            // The comparison ignores case, so "EMAIL" counts as a mail, while any other type,
            // including a null type, is treated as an inbox ad.
            if ("email".equals(mail.mailType, ignoreCase = true)) {
                isInboxAd = false
                processMail(mail)
            } else {
                isInboxAd = true
                processInboxAd(mail)
            }
        }
    }

    /**
     * Order matters: attachments are listed first, then the mail is shown with its stored body, or
     * its body is downloaded.
     */
    internal fun processMail(mail: Mail) = viewModelScope.launch(backgroundDispatcher) {
        // Attachments are looked up by the constructor's mailId, not by mail.id.
        loadAttachments()
        processLoadedMail(mail)
    }

    /**
     * Inbox ads skip attachments and any body download; loadMailBody runs with whatever download
     * state the mail already has, and errors are only logged.
     */
    internal fun processInboxAd(mail: Mail) {
        safeLaunch(backgroundDispatcher, exceptionHandler = { Timber.e(it) }) {
            loadMailBody(mail)
        }
    }

    /**
     * Does nothing for a null mail; otherwise it posts the fixed folder's type and sets the FAB
     * visible on each emission.
     */
    suspend fun updateMailFolder(mail: Mail?) {
        if (mail == null) {
            return
        }
        val folderType = moduleAdapter.getFolderType(folder)
        _folderTypeLiveData.postValue(folderType)
        _mailFabState.update { it.copy(isVisible = true) }
    }

    /**
     * False when there is no current mail; the sender check only runs when the feature is enabled,
     * because && short-circuits.
     */
    suspend fun isNewsletterJumpSupported(): Boolean {
        return currentMail?.let { mail ->
            newsletterUrlJumpRepository.isNewsletterJumpEnabled() && newsletterUrlJumpRepository.isSenderSupported(mail)
        } ?: false
    }

    /**
     * Looks up accountId, which is 0 before the first non-null mail.
     */
    fun getAccount(): AccountInterfaceJava? = preferences.getAccount(accountId)

    /**
     * A found account must be an Account with a non-null uuid, or the cast or !! throws; when no
     * preferences account exists, the id comes from the account manager.
     */
    fun getAccountIdObject(): AccountId {
        val account = getAccount()
        if (account != null) {
            account as Account
            return AccountId(account.uuid!!, account.accountId)
        }
        return accountManager.getAccount(accountId).accountId
    }

    /**
     * Nothing happens while hidden, or when getSmartHeaderAdRequest returns null for a missing
     * sender, a missing account, a repeat or a not-allowed result.
     */
    suspend fun requestSmartHeaderAdIfVisible(mail: Mail) {
        if (!isFragmentVisible) {
            return
        }

        // An UndefinedConfigurationException from the request is not caught here; from
        // setFragmentVisible it reaches safeLaunch, which logs it.
        val prompt = getSmartHeaderAdRequest(mail) ?: return

        Timber.d("Requesting Smart Header ad placement")
        inboxAdsRetriever.get().retrieveInboxAdsForFolderType(
            account = prompt.account,
            folderType = FolderType.Special.MailView,
            senderEmailAddress = prompt.mailSenderId
        )
    }

    @Throws(UndefinedConfigurationException::class)
    suspend fun getSmartHeaderAdRequest(mail: Mail): SmartHeaderAdRequest? {
        // Uses the mail's own account id, not the accountId field, so the lookup is right even
        // before initMail has run.
        val accountId = mail.accountId
        val mailId = mail.id
        // An empty sender id is treated the same as a missing one.
        val senderEmail = mail.mailSenderId?.takeIf { it.isNotEmpty() }

        if (senderEmail == null) {
            Timber.d("Skipping Smart Header ad: mailId=%s has no mailSenderId", mailId)
            return null
        }

        val account = preferences.getAccount(accountId)
        if (account == null) {
            Timber.w("Skipping Smart Header ad: mailId=%s accountId=%s is unavailable", mailId, accountId)
            return null
        }

        // the same mail and sender are evaluated only once
        val recipient = Pair(mailId, senderEmail)
        // For example, after mail 42 with sender s1 is evaluated, a second call for (42, s1)
        // returns null until hiding the fragment clears the pair, while (42, s2) is evaluated
        // again.
        if (recipient == requestedSmartHeaderAd) {
            Timber.d("Skipping Smart Header ad: mailId=%s was already evaluated", mailId)
            return null
        }

        // Recorded before the eligibility check, so a pair that is not allowed, or whose check
        // throws, is also not evaluated again while the fragment stays visible.
        requestedSmartHeaderAd = recipient

        // Both uses of uuid assert non-null, so an account without a uuid throws here.
        val inboxAdAccount = InboxAdAccount(
            account.uuid!!,
            AccountId(account.uuid!!, account.accountId),
            account.accountId
        )
        val allowed = inboxAdsRetriever.get().uimInboxAdLoader.get()
            .prepareSmartHeaderAd(inboxAdAccount, senderEmail)
        Timber.d("Smart Header ad eligibility: mailId=%s allowed=%s", mail.id, allowed)
        val request = SmartHeaderAdRequest(
            account = inboxAdAccount,
            mailSenderId = senderEmail
        )
        // The request is built either way but only returned when the loader allows it.
        return if (allowed) request else null
    }

    /**
     * Inline attachments are left out, since they belong to the body; an empty list is still
     * posted, so observers always get a value.
     */
    suspend fun loadAttachments() {
        val attachments = moduleAdapter.getAttachments(mailId).filterNot { it.inline }
        val attachmentListItemRepresentations = attachments.map {
            MailViewAttachmentListItemRepresentation(
                it.id,
                it.accountId,
                it.mailId,
                it.name,
                it.size,
                it.contentType,
                it.attachmentUri,
                it.temporaryUriFactoryUri,
                it.attachmentLocalPathUri
            )
        }
        _attachmentsLiveData.postValue(ArrayList(attachmentListItemRepresentations))
    }

    /**
     * After the first final result sets loadedBody, later calls return at once.
     */
    fun loadMailBody(mail: Mail) {
        if (loadedBody) {
            return
        }
        val mailId = mail.id
        Timber.d("Loading mail body for id: %s ", mailId)

        val localLoadingViewLiveData = _loadingViewLiveData
        val localMailBody = _mailBodyItem

        val bodyDownloaded = mail.bodyDownloaded
        // Download states 1, 2, 4 and 5 build a body, 3 posts an empty item without finishing, 0
        // posts an empty item and finishes, and any other value posts nothing and leaves
        // loadedBody false.
        @Suppress("CascadeIf")
        if (bodyDownloaded == 1 ||
            bodyDownloaded == 2 ||
            bodyDownloaded == 5 ||
            bodyDownloaded == 4
        ) {
            // The text stays empty for state 1; states 2, 4 and 5 fetch the text body by
            // currentMail's id, which must be non-null here.
            var mailBodyText: String? = ""
            var bodyUri = mail.localBodyUri
            if (bodyDownloaded != 1) {
                mailBodyText = moduleAdapter.getMailTextBody(currentMail!!.id)
            } else if (mail.hasAttachments && mail.hasImages && inlineAttachmentsLoaded) {
                // replace inline image sources and write the result to a temporary body file
                var uri: Uri? = bodyUri?.let { Uri.parse(it) }
                // Inlining needs both the account for accountId and a parsed body uri; without
                // either, the original uri is kept.
                val account = inlineResourceConverter.preferences.getAccount(accountId)
                inlineResourceConverter.mailId = mailId
                inlineResourceConverter.emailBodyUri = uri
                if (account != null && uri != null) {
                    try {
                        // The temporary file is named with the "inlined_body_" prefix so that
                        // onCleared can recognise and delete it.
                        val file = File.createTempFile(
                            "inlined_body_$mailId",
                            ".html",
                            inlineResourceConverter.context.cacheDir
                        )
                        // A null charset makes jsoup detect the encoding from the content, and
                        // "localhost" serves as the base uri for relative links.
                        val document = DataUtil.load(FileInputStream(File(uri.path!!)), null, "localhost")
                        for (image in document.getElementsByTag("img")) {
                            inlineResourceConverter.replaceImgSrc(image)
                        }
                        val writer = FileWriter(file, false)
                        document.html(writer)
                        writer.close()
                        // From here the body points at the rewritten copy instead of the stored
                        // file.
                        uri = Uri.fromFile(file)
                    } catch (e: IOException) {
                        Timber.e(e, "convertInlineResources error converting inline resources")
                    }
                }
                // uri is only null when the mail has no local body uri, and then bodyUri stays
                // null too.
                if (uri != null) {
                    bodyUri = uri.toString()
                }
            }

            // An HTML display part takes precedence and carries only the uri; plain display parts
            // also carry the text; a mail with neither gets an empty item with state 0.
            val newMailBody: MailBodyItem = when {
                mail.hasHtmlDisplayPart -> MailBodyItem(bodyUri, null, bodyDownloaded!!)
                mail.hasDisplayParts -> MailBodyItem(bodyUri, mailBodyText, bodyDownloaded!!)
                else -> MailBodyItem(null, "", 0)
            }

            // Launches its own coroutine and returns at once, so the body is posted without
            // waiting for the external-content decision.
            handleExternalContent(mail)

            localMailBody.postValue(newMailBody)
            // The spinner is only hidden when the posted item does not report loading.
            if (newMailBody.isLoading.not()) {
                localLoadingViewLiveData.postValue(LoadingViewItem(false))
            }
            loadedBody = true
            Timber.d("Loaded mail body for id: %s ", mailId)
        } else if (bodyDownloaded == 3) {
            localMailBody.postValue(MailBodyItem(null, null, bodyDownloaded))
            Timber.d("Still downloading mail body for id: %s ", mailId)
        } else if (bodyDownloaded == 0) {
            localLoadingViewLiveData.postValue(LoadingViewItem(false))
            localMailBody.postValue(MailBodyItem(null, null, bodyDownloaded))
            loadedBody = true
            Timber.d("Loaded mail body for id: %s ", mailId)
        }
    }

    /**
     * With a mail, the text body is fetched and posted with state 4 in a separate coroutine;
     * without one, an empty item with state 4 is posted at once.
     */
    fun showBodyCouldNotBeDownloaded(mail: Mail?) {
        if (mail != null) {
            fetchTextBodyAndSetMailBodyItem(mail)
        } else {
            val newMailBody: MailBodyItem = MailBodyItem(null, null, 4)
            _mailBodyItem.postValue(newMailBody)
        }

        // When online, the loading error is shown every time; when offline, the preview message is
        // shown only once.
        if (moduleAdapter.isConnectedToInternet()) {
            _messageLiveData.postValue(R.string.error_mail_body_loading)
        } else if (!previewErrorShown) {
            previewErrorShown = true
            _messageLiveData.postValue(R.string.error_mail_body_preview_shown)
        }

        // Hidden in every case, possibly before the asynchronous text body has been posted.
        _loadingViewLiveData.postValue(LoadingViewItem(false))
    }

    /**
     * Returns the Job; the item carries no uri, only the text, with state 4.
     */
    internal fun fetchTextBodyAndSetMailBodyItem(mail: Mail) = viewModelScope.launch(backgroundDispatcher) {
        val mailBodyText = moduleAdapter.getMailTextBody(mail.id)
        _mailBodyItem.postValue(MailBodyItem(null, mailBodyText, 4))
    }

    /**
     * Runs on viewModelScope's default context, not the background dispatcher used elsewhere.
     */
    internal fun handleExternalContent(mail: Mail?) = viewModelScope.launch {
        mail ?: return@launch
        val liveData = _loadExternalContentView
        // Any one of the three sources is enough. For example, not trusted, no temporary
        // acceptance but automatic loading allowed gives true.
        val hasContentLoadAllow = externalContentManager.isAllowedToLoadContentAutomatically(mail, accountId)
        val isTmpAccepted = mail.shouldShowPictures
        val isUserAccepted = mail.isTrusted!!

        val allowLoadingAutomatically = isUserAccepted || isTmpAccepted ||
                hasContentLoadAllow

        _loadExternalContent.postValue(allowLoadingAutomatically)

        // The inline attachment download is started only when content may load, the mail has
        // attachments and they are not loaded yet.
        if (allowLoadingAutomatically && mail.hasAttachments && !inlineAttachmentsLoaded) {
            safeLaunch { triggerInlineAttachmentDownload() }
        }

        // Applies only when automatic loading is not allowed, the mail has images and the user has
        // not trusted it. If pictures are already accepted temporarily, nothing is posted;
        // otherwise the banner is hidden when showExternalContentForMail is true and shown when it
        // is false.
        if (!hasContentLoadAllow && mail.hasImages && !isUserAccepted) {
            if (!(mail.shouldShowPictures)) {
                val temporaryLoadGranted = showExternalContentForMail
                liveData.postValue(
                    if (temporaryLoadGranted) View.GONE else View.VISIBLE
                )
            }
            return@launch
        }

        // In every other case the banner is hidden.
        liveData.postValue(View.GONE)
    }

    /**
     * Offline posts the no-connection error. Online, all three strings must be non-empty, or a
     * warning is logged and the temp-url error is posted; only then is the upload uri resolved.
     */
    fun saveToCloud(attachmentId: Long, attachmentUri: String?, attachmentName: String?, temporaryUri: String?) {
        if (moduleAdapter.isConnectedToInternet()) {
            if (!StringUtils.isEmpty(temporaryUri) &&
                !StringUtils.isEmpty(attachmentUri) &&
                !StringUtils.isEmpty(attachmentName)
            ) {
                // Any failure while resolving the upload uri, or a missing account hitting
                // getAccount()!!, posts the same temp-url error.
                safeLaunch(
                    backgroundDispatcher,
                    exceptionHandler = {
                        _attachmentErrorLiveData.postValue(Event(R.string.tus_upload_error_cant_extract_temp_url))
                    }
                ) {
                    val cloudUploadUri = moduleAdapter.getCloudUploadUri(accountId, attachmentUri!!, mailId)
                    _saveToCloudLiveData.postValue(
                        Event(
                            AttachmentSaveToCloudEventData(
                                getAccount()!!,
                                attachmentName!!,
                                attachmentId,
                                cloudUploadUri
                            )
                        )
                    )
                }
                return
            }
            Timber.w(
                "Cannot upload attachment to SD, because attachment.androidStoreData is null or empty: %s",
                attachmentName
            )
            _attachmentErrorLiveData.postValue(Event(R.string.tus_upload_error_cant_extract_temp_url))
            return
        }
        // The no-connection message comes from the mail list module's resources.
        _attachmentErrorLiveData.postValue(Event(com.meltarix.portal.mail.maillist.R.string.toast_no_connection))
    }

    /**
     * Deletes only body files whose name starts with "inlined_body_", the copies written by
     * loadMailBody, and leaves stored body files alone.
     */
    override fun onCleared() {
        _mailBodyItem.value?.let {
            if (it.bodyUri.isPresent) {
                val filePath = Uri.parse(it.bodyUri.value!!).path
                if (filePath != null) {
                    val file = File(filePath)
                    if (file.name.startsWith("inlined_body_")) {
                        val delete = file.delete()
                        Timber.d("Clean up file: %s - %s", file, delete)
                    }
                }
            }
        }

        // Tells the adapter to invalidate the displayed state of the last mail this page held.
        currentMail?.also {
            moduleAdapter.invalidateDisplayedMailStateFor(it.id)
        }
    }

    /**
     * The default context is viewModelScope's own, not the background dispatcher. Cancellation is
     * rethrown; any other exception is logged with the optional message and then passed to
     * exceptionHandler, and the returned Job completes normally.
     */
    internal fun safeLaunch(
        context: CoroutineContext = viewModelScope.coroutineContext,
        message: String? = null,
        exceptionHandler: ((Throwable) -> Unit)? = null,
        block: suspend CoroutineScope.() -> Unit
    ) = viewModelScope.launch(context) {
        try {
            block()
        } catch (exception: Exception) {
            if (exception is CancellationException) {
                throw exception
            }
            Timber.e(exception, message)
            exceptionHandler?.invoke(exception)
        }
    }
}
