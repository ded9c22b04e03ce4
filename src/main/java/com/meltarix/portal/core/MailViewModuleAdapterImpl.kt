/*
 * Implements the mail-view module's host adapter by handing each request to the repositories,
 * managers, commands and helpers passed into the constructor. Navigation methods build Intents or
 * fragments with argument bundles for compose, preview, gallery, search, dialog and smart-header
 * screens. Data methods read mails, attachments and ads from repositories or the mail content
 * provider. State changes are either queued as persistent commands or run directly as REST
 * commands. In memory, the class reads and writes two things: the smart actions cache, locked on
 * the service, and the displayed-mail state held by the lazily created tracker.
 */
package com.meltarix.portal.core

import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Html
import android.text.SpannableString
import android.text.util.Linkify
import android.view.View
import android.webkit.WebView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.google.android.material.snackbar.BaseTransientBottomBar

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.repository.MailRepository
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.RoomMailProvider
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.lib.browser.ExternalUrlLauncher
import com.meltarix.portal.android.lib.cursorutil.BetterCursor
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.lib.util.Io
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.InboxAdData
import com.meltarix.portal.android.mail.advertising.domain.model.inboxad.AdData
import com.meltarix.portal.android.mail.advertising.data.repository.inboxad.InboxAdsRepository
import com.meltarix.portal.android.mail.advertising.domain.inboxad.google.GoogleInboxAdLoaderHelper
import com.meltarix.portal.android.mail.advertising.presentation.ui.smartheaderad.SmartHeaderAdFragment
import com.meltarix.portal.android.mail.commons.AccountAwareActivityDelegate
import com.meltarix.portal.android.mail.commons.EventBusDelegate
import com.meltarix.portal.android.mail.commons.core.Mail
import com.meltarix.portal.android.mail.commons.smartinbox.SmartHeaderType
import com.meltarix.portal.android.mail.commons.ui.pinlock.PinLockManagerModuleAdapter
import com.meltarix.portal.android.mail.compose.MailComposeActivity
import com.meltarix.portal.android.mail.dialog.GenericDialogFragment
import com.meltarix.portal.android.mail.mailsync.exception.NoNetworkCommandException
import com.meltarix.portal.android.mail.mailsync.response.SmartActionsResponse
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.android.mail.tracking.DisplayedMailState
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.cloud.CloudPlugin
import com.meltarix.portal.cloud.SlimErrorType
import com.meltarix.portal.cloud.SmartDriveActivityHelper
import com.meltarix.portal.cloud.SmartDriveCredentials
import com.meltarix.portal.commands.mail.CommandFactory
import com.meltarix.portal.commands.mail.rest.DownloadMessageRFCHeaderCommand
import com.meltarix.portal.commands.mail.rest.OneClickUnsubscribeCommand
import com.meltarix.portal.commands.mail.rest.SendDenyDispositionNotificationRestCommand
import com.meltarix.portal.commands.mail.rest.SendDispositionNotificationRestCommand
import com.meltarix.portal.core.controller.rest.CommandsProvider
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.database.repositories.AttachmentRepository
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.helper.FolderManager
import com.meltarix.portal.helper.InlineAttachmentDownloader
import com.meltarix.portal.html.HeadCleaner
import com.meltarix.portal.html.HtmlSanitizer
import com.meltarix.portal.mail.R
import com.meltarix.portal.mailview.MailViewModule
import com.meltarix.portal.mailview.MailViewModuleAdapter
import com.meltarix.portal.mailview.model.AttachmentSaveToCloudEventData
import com.meltarix.portal.mailview.model.MailViewAttachment
import com.meltarix.portal.mailview.model.MailViewAttachmentListItemRepresentation
import com.meltarix.portal.mailview.ui.MailViewActivity
import com.meltarix.portal.mailview.ui.SmartHeaderFragmentData
import com.meltarix.portal.mailview.ui.UnsubscribeConsentDialogFragment
import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager
import com.meltarix.portal.repository.MailListRepository
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.service.PersistentCommandIds
import com.meltarix.portal.smartinbox.SmartHeaderTypeProvider
import com.meltarix.portal.trackandtrace.ui.TnTSmartViewFragment
import com.meltarix.portal.tracking.InboxAdTrackerHelper
import com.meltarix.portal.tracking.TrackingModulePlugin
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.attachment.bottomview.AttachmentItemDecorator
import com.meltarix.portal.ui.attachment.preview.AttachmentGalleryActivity
import com.meltarix.portal.ui.attachment.preview.MailFilePreviewActivity
import com.meltarix.portal.ui.attachment.preview.SaveAttachmentToFile
import com.meltarix.portal.ui.dialog.AskToSendDispositionConfirmationDialogFragment
import com.meltarix.portal.ui.maildetails.EncryptedMailDecider
import com.meltarix.portal.ui.maildetails.MailBodyDownloader
import com.meltarix.portal.ui.maildetails.SmartInboxViewFragmentFactory
import com.meltarix.portal.ui.maillist.MailComposeStarter
import com.meltarix.portal.ui.search.SearchMailActivity
import com.meltarix.portal.ui.search.SearchRepo
import com.meltarix.portal.ui.utils.WebviewDayNightHandler

import dagger.Lazy

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.awaitSingle
import kotlinx.coroutines.withContext

import org.jsoup.parser.Parser
import org.jsoup.safety.Cleaner
import org.jsoup.select.Elements

import timber.log.Timber

/**
 * Every collaborator arrives through the constructor. The dagger.Lazy wrappers (tracker, ad
 * helpers, activity delegate, event bus) create their object only when a method first calls get(),
 * and they return that same instance on later calls.
 */
@Suppress("TooManyFunctions")
class MailViewModuleAdapterImpl(
    val commandsProvider: CommandsProvider,
    val folderManager: FolderManager,
    val attachmentRepository: AttachmentRepository,
    val smartHeaderTypeProvider: SmartHeaderTypeProvider,
    val crashManager: CrashManager,
    val messageBodyDownloader: MailBodyDownloader,
    val connectivityManagerWrapper: ConnectivityManagerWrapper,
    plugin: TrackingModulePlugin,
    val smartActionsService: SmartActionsService,
    val encryptedMailDecider: EncryptedMailDecider,
    val searchRepo: SearchRepo,
    val mailRepository: MailRepository,
    val mailProviderClient: MailProviderClient,
    val inlineAttachmentDownloader: InlineAttachmentDownloader,
    val smartInboxViewFragmentFactory: SmartInboxViewFragmentFactory,
    val navigationDrawerManager: NavigationDrawerManager,
    val commandFactory: CommandFactory,
    val saveAttachmentToFile: SaveAttachmentToFile,
    val persistentCommandEnqueuer: PersistentCommandEnqueuer,
    val mailComposeStarter: MailComposeStarter,
    val webviewDayNightHandler: WebviewDayNightHandler,
    val trackerHelper: Lazy<MailModuleTracker>,
    val inboxAdTrackerHelper: Lazy<InboxAdTrackerHelper>,
    val accountAwareActivityDelegate: Lazy<AccountAwareActivityDelegate>,
    val eventBusDelegate: Lazy<EventBusDelegate>,
    val pinLockManagerModuleAdapter: PinLockManagerModuleAdapter,
    val mailListDatabase: MailDatabase,
    val mailListRepository: MailListRepository,
    val inboxAdsRepository: InboxAdsRepository,
    val googleInboxAdLoaderHelper: Lazy<GoogleInboxAdLoaderHelper>,
    val ioDispatcher: CoroutineContext,
    val preferences: Preferences,
    val cloudPlugin: CloudPlugin
) : MailViewModuleAdapter {

    // A null folder is passed through unchanged, so the folder type provider decides what a
    // missing folder maps to.
    override suspend fun getFolderType(folder: Folder?) =
        folderManager.folderTypeProvider.getFolderType(folder)

    override suspend fun getFolderServiceType(folder: Folder.ImapFolder) =
        folderManager.getFolderServiceType(folder)

    override suspend fun getSmartHeaderTypeByMail(mail: Mail) =
        smartHeaderTypeProvider.byMail(mail)

    // All four compose starters below open the same activity with the quoted mail id under
    // "quote_mail_id_key". Only the Intent action string (resend, reply_all, forward, reply) tells
    // the compose screen which mode to use.
    override fun startResendMessage(activity: FragmentActivity, mailId: Long) {
        val intent = Intent(activity, MailComposeActivity::class.java)
        intent.putExtra("quote_mail_id_key", mailId)
        intent.action = "resend"
        activity.startActivity(intent)
    }

    override fun provideMailDatabase(): MailDatabase {
        return mailListDatabase
    }

    override fun provideMailListRepository(): MailListRepository {
        return mailListRepository
    }

    override fun startReplyAllMessage(activity: FragmentActivity, mailId: Long) {
        val intent = Intent(activity, MailComposeActivity::class.java)
        intent.putExtra("quote_mail_id_key", mailId)
        intent.action = "reply_all"
        activity.startActivity(intent)
    }

    override fun startForwardMessage(activity: FragmentActivity, mailId: Long) {
        val intent = Intent(activity, MailComposeActivity::class.java)
        intent.putExtra("quote_mail_id_key", mailId)
        intent.action = "forward"
        activity.startActivity(intent)
    }

    override fun startReplyMessage(activity: FragmentActivity, mailId: Long) {
        val intent = Intent(activity, MailComposeActivity::class.java)
        intent.putExtra("quote_mail_id_key", mailId)
        intent.action = "reply"
        // Only the reply starter sets FROM_NOTIFICATION, and it sets it explicitly to false; the
        // other starters leave the extra absent.
        intent.putExtra("FROM_NOTIFICATION", false)
        activity.startActivity(intent)
    }

    // The annotation declares NoNetworkCommandException for Java callers; the body downloader does
    // the actual download and decides when that exception is thrown.
    @Throws(NoNetworkCommandException::class)
    override suspend fun downloadMailBody(mailId: Long) = messageBodyDownloader.download(mailId)

    override fun isConnectedToInternet() = connectivityManagerWrapper.isConnectedToInternet()

    // The first call creates the event bus delegate; every later call returns the same instance.
    override fun provideEventBusDelegate(): EventBusDelegate {
        return eventBusDelegate.get()
    }

    override suspend fun getMail(mailId: Long) : Mail? {
        return mailRepository.getMail(mailId)
    }

    // Returns true only when three conditions hold: the brand and account are supported, the
    // header type is one of three types, and the smart folder feature is on for the account.
    // Example: a NEWSLETTER mail on a supported account with the feature off gives false. The cast
    // to Account throws ClassCastException for any other AccountInterfaceJava implementation.
    override fun isSmartActionsAvailableFor(account: AccountInterfaceJava, type: SmartHeaderType): Boolean {
        val portalAccount = account as Account
        val detectedBrand = BrandHelper.detectBrand("com.mail.mobile.android.mail")
        // only brands 0 and 1 support the smart inbox
        val isAccountSupported = (detectedBrand == 0 || detectedBrand == 1) &&
                smartActionsService.smartInboxAccountBrandMatcher.isAccountSupported(portalAccount)
        // Header types outside this set never get smart actions, whatever the account or feature
        // state.
        val supportedHeaderTypes = setOf(SmartHeaderType.CONTRACT, SmartHeaderType.SOCIAL_MEDIA, SmartHeaderType.NEWSLETTER)
        return isAccountSupported && supportedHeaderTypes.contains(type) &&
                smartActionsService.isSmartFolderFeatureActivatedForAccount(portalAccount)
    }

    // Runs the same feature check used above, but on ioDispatcher. The caller suspends until the
    // check returns.
    override suspend fun isSmartFolderFeatureActivatedForAccount(account: AccountInterfaceJava): Boolean {
        return withContext(context = ioDispatcher) {
            smartActionsService.isSmartFolderFeatureActivatedForAccount(account as Account)
        }
    }

    // Looks up the response in the cache under the key built from the three ids and hits the
    // network only on a miss. The whole lookup runs under a lock on the service, so two callers
    // asking for the same key cannot both fetch it. A caller waiting on another key is also held
    // until the running request finishes.
    override fun getSmartActions(accountUuid: String, messageId: String, id: String): SmartActionsResponse? {
        synchronized(smartActionsService) {
            // The cache key is rebuilt here and again at the put below. Both calls must use the
            // same argument order, or a stored entry would never be found.
            var response = smartActionsService.cache.get(smartActionsService.getCacheKey(accountUuid, messageId, id))
            if (response == null) {
                try {
                    val mailCommunicatorProvider = smartActionsService.mailCommunicatorProvider
                    val account = smartActionsService.preferences.getAccount(accountUuid)
                        ?: throw AccountUnavailableException()
                    val body = mailCommunicatorProvider
                        .getSmartActionServiceNetworkCommunicator(account.toAccountId())
                        .getSmartActions(messageId, id).body()
                    // Only non-null bodies are cached. An empty reply therefore leads to another
                    // network request on the next call.
                    if (body != null) {
                        smartActionsService.cache.put(smartActionsService.getCacheKey(accountUuid, messageId, id), body)
                    }
                    response = body
                } catch (e: AccountUnavailableException) {
                    Timber.e(e, "Account is unavailable while requesting SmartActions")
                } catch (e: RequestException) {
                    Timber.w(e, "Network error when requesting SmartActions")
                }
            }
            // Null is returned when the fetch failed with one of the two caught exceptions or when
            // the reply had no body. Any other exception propagates to the caller.
            return response
        }
    }

    override fun isEncryptedMail(accountUuid: String?, messageId: String?): Boolean {
        return encryptedMailDecider.isEncryptedMail(accountUuid, messageId)
    }

    // Each call wraps the day/night handler in a new wrapper object.
    override fun getWebViewDayNightHandlerWrapper(): WebViewDayNightHandlerWrapper {
        return WebViewDayNightHandlerWrapper(webviewDayNightHandler)
    }

    // Builds the attachment adapter wrapper and adapts its id-based click callbacks to the three
    // mail-view callbacks. Each callback receives a MailViewAttachmentListItemRepresentation
    // rebuilt from the adapter's current list.
    override fun getAttachmentRecyclerViewAdapterWrapper(
        isMailViewActive: Boolean,
        attachmentRecyclerViewCallback1: (Any) -> Unit,
        attachmentRecyclerViewCallback2: (Any) -> Unit,
        attachmentRecyclerViewCallback3: (Any) -> Unit
    ): AttachmentRecyclerViewAdapterWrapperImpl {
        // lateinit lets the lambda below refer to the wrapper before the wrapper exists. The
        // lambda runs only when a callback fires, and by then the wrapper has been assigned.
        lateinit var wrapper: AttachmentRecyclerViewAdapterWrapperImpl
        // The adapter reports ids; the callbacks get the mail-view list item of that attachment.
        val item = { attachmentId: Long ->
            wrapper.adapter.currentList.first { it.attachmentId == attachmentId }.run {
                MailViewAttachmentListItemRepresentation(attachmentId, accountId, mailId, fileName, fileSize, contentType, attachmentUri, temporaryUri, localPathUri)
            }
        }
        // Arguments after the attachment id are dropped. first{} throws NoSuchElementException if
        // the reported id is no longer in the adapter's current list.
        wrapper = AttachmentRecyclerViewAdapterWrapperImpl(
            commandFactory,
            isMailViewActive,
            { attachmentId, _, _ -> attachmentRecyclerViewCallback1(item(attachmentId)) },
            { attachmentId, _ -> attachmentRecyclerViewCallback2(item(attachmentId)) },
            { attachmentId, _, _, _, _ -> attachmentRecyclerViewCallback3(item(attachmentId)) }
        )
        return wrapper
    }

    // Same brand test as in isSmartActionsAvailableFor, without the account and feature checks.
    override fun isSmartInboxSupported(): Boolean {
        val detectedBrand = BrandHelper.detectBrand("com.mail.mobile.android.mail")
        return detectedBrand == 0 || detectedBrand == 1
    }

    override fun isSpamFolderAvailable(account: AccountInterfaceJava): Boolean {
        // The name "-NONE-", in any letter case, means the account has no spam folder configured.
        return !"-NONE-".equals(account.spamFolderName, ignoreCase = true)
    }

    // When the folder manager returns null (no mapping applies), the folder passed in is returned
    // unchanged.
    override suspend fun mapToGeneralFolderIfOneInbox(accountId: Long, folder: Folder) =
        navigationDrawerManager.folderManager.mapToGeneralFolderIfOneInbox(accountId, folder) ?: folder

    // Turns plain text into a displayable HTML page. Links become anchors, and each line becomes
    // its own paragraph. The result is then parsed and cleaned against the safelist with jsoup.
    // Filtered head elements, viewport and content-type meta tags and a word-wrapping body style
    // are then added. If sanitizing fails, the unsanitized converted HTML is wrapped in a minimal
    // page so the mail is still shown.
    override fun htmlify(content: String): String {

        val sanitizeLinks = HtmlSanitizer.SAFELIST
        // we have plain text -> convert to HTML (links, newlines, ...)
        val charSequenceHTMLMessage = SpannableString(content)
        // Linkify.ALL turns web URLs, email addresses, phone numbers and similar patterns into
        // clickable spans before the text is converted.
        Linkify.addLinks(charSequenceHTMLMessage, Linkify.ALL)
        // With the consecutive-lines option, each line of text becomes a separate paragraph
        // element instead of being joined with line breaks.
        val htmlMessage = Html.toHtml(charSequenceHTMLMessage, Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE)

        return try {
            val parsedHtml = Parser.parse(htmlMessage, "UTF-8")
            // The jsoup Cleaner copies only the body into a new document. The head is therefore
            // rebuilt from the original parse in the next steps.
            val sanitized = Cleaner(sanitizeLinks).clean(parsedHtml)

            // Head elements come from the original parse, not the cleaned copy, and are filtered
            // by HeadCleaner before being appended.
            val headElements = HeadCleaner.clean(parsedHtml).children()
            val headCleaned = Elements(headElements).outerHtml()
            sanitized.head().append(headCleaned)

            val meta = sanitized.head().appendElement("meta")
            meta.attr("name", "viewport")
            meta.attr("content", "width=device-width")

            val meta2 = sanitized.head().appendElement("meta")
            meta2.attr("http-equiv", "Content-Type")
            meta2.attr("content", "text/html")

            val overflowCss = "overflow-wrap:break-word; word-break: break-word;"
            // Replaces any style attribute already on the body so that long words and URLs wrap
            // inside the viewport width.
            sanitized.body().attr("style", overflowCss)

            sanitized.html()
        } catch (error: Exception) {
            // Any parser or cleaner exception falls back to the raw output of Html.toHtml, which
            // skips the safelist cleaning and the head filtering.
            Timber.w(error, "Error while sanitizing mail content")

            "<html>" +
            "<head><meta name=\"viewport\" content=\"width=device-width\"/></head>" +
            "<body>" + htmlMessage + "</body>" +
            "</html>"
        } catch (error: StackOverflowError){
            // StackOverflowError and OutOfMemoryError are Errors, not Exceptions, so they need
            // their own catch blocks. Each one returns the same fallback page.
            Timber.w(error, "Error while sanitizing mail content")

            "<html>" +
            "<head><meta name=\"viewport\" content=\"width=device-width\"/></head>" +
            "<body>" + htmlMessage + "</body>" +
            "</html>"
        } catch (error: OutOfMemoryError){
            //out of memory error is not part of the Exception class. This will skip the HTML parsing
            //but at least the email will be shown
            Timber.w(error, "Error while sanitizing mail content")

            "<html>" +
            "<head><meta name=\"viewport\" content=\"width=device-width\"/></head>" +
            "<body>" + htmlMessage + "</body>" +
            "</html>"
        }
    }

    // Wraps the single id in a list because the repository deletes by a list of ids.
    override suspend fun deleteMailById(mailId: Long) {
        mailRepository.deleteMailsByIds(listOf(mailId))
    }

    // Opens the cloud drive picker in insert mode for the given attachment. The account must be an
    // Account, and the !! operators throw NullPointerException when the uuid or the mobile context
    // endpoint is null.
    override fun startSmartDriveActivityInInsertMode(fragment: Fragment, data: AttachmentSaveToCloudEventData) {
        val account = data.account as Account

        SmartDriveActivityHelper.startSmartDriveActivityInInsertMode(
            fragment, SmartDriveCredentials(
                account.mUuid!!, account.androidAccount, account.mobileContextEndpoint!!
            ), data.attachmentName, data.attachmentId, data.attachmentUri
        )
    }

    // Copies every attachment row field by field into the module's model. A mail with no
    // attachments yields an empty list.
    override suspend fun getAttachments(mailId: Long): List<MailViewAttachment> {
        val attachmentList = attachmentRepository.getAttachments(mailId)
        return attachmentList.map { attachment ->
            MailViewAttachment(
                attachment.id,
                attachment.name,
                attachment.attachmentUri,
                attachment.temporaryUriFactoryUri,
                attachment.attachmentLocalPathUri,
                attachment.size,
                attachment.attachmentId,
                attachment.accountId,
                attachment.status,
                attachment.action,
                attachment.androidStoreData,
                attachment.mailId,
                attachment.contentType,
                attachment.cid,
                attachment.inline
            )
        }
    }

    // The sender id travels in the fragment's arguments bundle, which Android keeps across
    // fragment recreation.
    override fun createSmartHeaderAdFragment(mailSenderId: String): SmartHeaderAdFragment {
        return SmartHeaderAdFragment().apply {
            arguments = Bundle().apply {
                putString("mailSenderId", mailSenderId)
            }
        }
    }

    override suspend fun getInboxAdByUuid(adUuid: String): AdData? {
        // The regular inbox ad table is checked first, so a uuid found there shadows a matching
        // endless ad.
        val inboxAd: InboxAdData? = inboxAdsRepository.inboxAdDao.getSuspendInboxAdByUuid(adUuid)
        // fall back to the endless inbox ads when no regular inbox ad matches
        return inboxAd ?: inboxAdsRepository.endlessInboxAdDao.getEndlessInboxAdByUuid(adUuid)
    }

    // Calling get() here creates the ad loader helper on first use.
    override suspend fun registerGoogleAdsWebView(webView: WebView) {
        googleInboxAdLoaderHelper.get().registerWebView(webView)
    }

    // Writes shouldShowPictures = true directly through the content resolver for the single-mail
    // URI, with no selection. The update runs synchronously on the caller's thread.
    override fun setShowPicturesForMail(mailId: Long) {
        val values = ContentValues()
        values.put("shouldShowPictures", true)
        mailProviderClient.contentResolver.update(
            RoomMailProvider.getSingleMailUri(mailId, mailProviderClient.authority), values, null, null
        )
    }

    // Clears the remembered state only if it belongs to this mail. Example: with state (42,
    // unseen) stored, invalidating mail 7 keeps it, while invalidating mail 42 sets it to null.
    override fun invalidateDisplayedMailStateFor(mailId: Long) {
        if(trackerHelper.get().displayedMailState?.mailId == mailId){
            trackerHelper.get().displayedMailState = null
        }
    }

    // Stores the read state only when no state is held for this mail yet. Example: remember(42,
    // false), then the mail is marked read and remember(42, true) is called again; the state stays
    // (42, false). This preserves the read state from before the mail was displayed and marked.
    override fun rememberReadStateBeforeMailIsDisplayedAndMarked(mailId: Long, seen: Boolean) {
        if (mailId != trackerHelper.get().displayedMailState?.mailId) {
            trackerHelper.get().displayedMailState = DisplayedMailState(mailId, seen)
        }
    }

    // Drops any emission equal to the previous one, as judged by Mail's equals. Unchanged rows
    // therefore do not trigger a new collect.
    override fun getMailFlow(mailId: Long): Flow<Mail> {
        return mailRepository.getMailFlow(mailId).distinctUntilChanged()
    }

    // Builds the unsubscribe consent dialog. Its title comes from the mark-as-spam title string,
    // the positive button unsubscribes, the negative button marks as spam and the neutral button
    // has no title. The context comes from the module component, not from the caller.
    override fun createUnsubscribeConsentDialogFragment(
        accountId: Long,
        mailId: Long,
    ): UnsubscribeConsentDialogFragment {
        val component = MailViewModule.component
        val context = component.context
        val markAsSpamTitle =
            context.getString(com.meltarix.portal.mailview.R.string.mail_view_unsubscribe_dialog_mark_as_spam_title)
        val messageText =
            context.getString(com.meltarix.portal.mailview.R.string.mail_view_unsubscribe_dialog_message)
        val unsubscribeText =
            context.getString(com.meltarix.portal.mailview.R.string.mail_view_unsubscribe_dialog_unsubscribe_action)
        val markAsSpamText =
            context.getString(com.meltarix.portal.mailview.R.string.mail_view_unsubscribe_dialog_mark_as_spam_action)
        val arguments = Bundle().apply {
            putString("extra.title", markAsSpamTitle)
            putString("extra.message", messageText)
            putString(
                "extra.positive.button.title",
                unsubscribeText,
            )
            putString(
                "extra.negative.button.title",
                markAsSpamText,
            )
            putString("extra.neutral.button.title", null)
            putBoolean("extra.cancelable", true)
            // The markAsSpamVariant flag and the two ids go into the same bundle as the texts, so
            // the dialog can read all of them back from its arguments.
            putBoolean("extra.markAsSpamVariant", true)
            putLong("extra.accountId", accountId)
            putLong("extra.mailId", mailId)
        }

        return UnsubscribeConsentDialogFragment().apply {
            this.arguments = arguments
        }
    }

    override fun arrangeOpeningAppFromOutside(accountId: Long, folder: Folder) {
        navigationDrawerManager.arrangeOpeningAppFromOutside(accountId, folder)
    }

    override fun provideAccountAwareActivityDelegate(): AccountAwareActivityDelegate {
        return accountAwareActivityDelegate.get()
    }

    override fun providePinLockManagerModuleAdapter(): PinLockManagerModuleAdapter {
        return pinLockManagerModuleAdapter
    }

    // The crash manager takes the throwable first and the tag second, so the arguments are
    // reordered here; 1.0f is passed unchanged.
    override fun submitHandledCrash(TAG: String, throwable: Throwable) {
        crashManager.submitHandledCrash(throwable, TAG, 1.0f)
    }

    // Each call builds a new launcher from the toolbar color attribute, the no-browser error
    // string and a new ExternalUrlLauncher.
    override fun provideCustomTabsLauncher(): CustomTabsLauncher {
        return CustomTabsLauncher(
            com.meltarix.portal.looks.R.attr.colorCustomTabToolbar,
            com.meltarix.portal.android.mail.login.R.string.error_no_browser,
            ExternalUrlLauncher()
        )
    }

    /**
     * Starts the given intent safely. If no activity is found or starting it is not permitted, a colored snackbar is shown.
     */
    override fun startActivitySafely(view: View, intent: Intent) {
        try {
            // Assigning flags with = replaces any flags the caller set. FLAG_ACTIVITY_NEW_TASK
            // lets the start succeed even when the view's context is not an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            view.context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.d(e, "Activity couldn't be found")
            if (view != null) {
                ColoredSnackbar.make(view, R.string.no_application_found, BaseTransientBottomBar.LENGTH_LONG).show()
            }

        } catch (e: SecurityException) {
            Timber.d(e, "Start activity security exception")
            if (view != null) {
                ColoredSnackbar.make(view, R.string.no_application_found, BaseTransientBottomBar.LENGTH_LONG).show()
            }
        }
    }

    override fun trackSingleMailAction(
        section: HostTrackerSection,
        folderType: FolderType,
        previousState: Long,
        newState: Long,
        source: String,
        additionalInfo: List<AdditionalTracking2Info>
    ) {
        // Forwards all six values unchanged to the tracker, which is created on first use through
        // get().
        trackerHelper.get().trackSingleMailAction(
            section, folderType, previousState, newState, source, additionalInfo
        )
    }

    override suspend fun getNonInlineAttachmentsCount(mailId: Long) =
        attachmentRepository.attachmentDao.getNonInlineAttachmentsCount(mailId)

    override suspend fun getCloudUploadUri(accountId: Long, uri: String, mailId: Long) =
        attachmentRepository.getCloudUploadUrl(accountId, uri, mailId)

    // first() suspends until the cloud access flow emits, takes that first value and then stops
    // collecting.
    override suspend fun hasCloudAccess(accountId: String): Boolean {
        return cloudPlugin.cloudAccessFlow(accountId).first()
    }

    override fun getCloudAccessUpsellIntent(): Intent {
        return cloudPlugin.getCloudAccessUpsellIntent()
    }

    override fun getInlineAttachmentLocalPathUri(accountId: Long, cid: String): String? {
        return attachmentRepository.getInlineAttachmentLocalPathUri(accountId, cid)
    }

    // Returns the "textbody" column of the mail's first cursor row. The result is null when the
    // provider returns no cursor or the cursor is empty.
    override fun getMailTextBody(mailId: Long): String? {
        var cursor: BetterCursor? = null
        try {
            cursor = mailProviderClient.getMail(mailId, null)
            return cursor?.let {
                if (it.moveToFirst()) {
                    it.getString("textbody")
                } else {
                    null
                }
            }
        } finally {
            // The finally block closes the cursor on every path, including when reading the column
            // throws.
            Io.closeQuietly(cursor)
        }
    }

    override fun getAttachmentGalleryForInlineImageIntent(
        context: Context,
        accountId: Long,
        mailId: Long,
        cid: String
    ): Intent {
        // A debug preference selects the unified previewer; otherwise the gallery opens.
        return if(preferences.storage.getBoolean("debug_unified_file_previewer_in_mail", false)){
            // The preview activity gets one parcelable launch-params object that names the inline
            // image by its cid. The gallery branch instead passes separate bundle extras.
            Intent(context, MailFilePreviewActivity::class.java).apply {
                putExtra(
                    "mail_launch_params",
                    MailFilePreviewActivity.MailLaunchParams(mailId, accountId, inlineCid = cid)
                )
            }
        }else{
            Intent(context, AttachmentGalleryActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putLong("mail_id", mailId)
                    putLong("account_id", accountId)
                    putString("selected_attachment_cid", cid)
                })
            }
        }
    }

    override fun getSearchMailActivityIntent(mailViewActivity: MailViewActivity): Intent{
        return Intent(mailViewActivity, SearchMailActivity::class.java)
    }

    // Overload for regular attachments. It reads the same debug preference, but it selects the
    // attachment by id instead of by cid, under "selected_attachment_id" for the gallery.
    override fun getAttachmentGalleryForInlineImageIntent(
        context: Context,
        accountId: Long,
        mailId: Long,
        attachmentId: Long
    ): Intent {
        return if (preferences.storage
                .getBoolean("debug_unified_file_previewer_in_mail", false)
        ) {
            MailFilePreviewActivity.getIntent(
                context,
                mailId,
                accountId,
                attachmentId
            )
        } else {
            Intent(context, AttachmentGalleryActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putLong("mail_id", mailId)
                    putLong("account_id", accountId)
                    putLong("selected_attachment_id", attachmentId)
                })
            }
        }
    }

    override fun isFullTextSearchFeatureEnabled(accountId: Long): Boolean {
        return searchRepo.isFullTextSearchFeatureEnabled(accountId)
    }

    // Maps the error extra of a cloud upload result to a message string. A missing extra defaults
    // to 0. Ordinals 0, 5 and anything above 6 fall through to the general transfer error.
    // Example: an extra that SlimErrorType.fromInt maps to ordinal 2 yields the
    // insufficient-storage message.
    override fun getCloudErrorMessage(intent: Intent): Int {
        val resultError =
            intent.getIntExtra("key_result_error", 0)
        // branches follow the declaration order of SlimErrorType
        return when (SlimErrorType.fromInt(resultError).ordinal) {
            1 -> R.string.tus_upload_error_file_exists
            2 -> R.string.tus_upload_error_insufficient_storage
            3 -> R.string.tus_upload_error_filename_not_valid
            4 -> com.meltarix.android.loginlogic.R.string.alert_text_connection_unsuccessful
            6 -> R.string.tus_upload_error_filename_too_long

            else -> R.string.tus_upload_error_transfer_general
        }
    }

    // Runs the header download command on ioDispatcher and returns its result to the suspended
    // caller.
    override suspend fun getDownloadMessageRfcHeaders(accountId: Long, mailId: Long) =
        withContext(ioDispatcher) {
            DownloadMessageRFCHeaderCommand(accountId, mailId).doCommand()
        }

    // Runs the unsubscribe request synchronously on the caller's thread and returns the command's
    // own success flag.
    override fun executeNewsletterOneClickUnsubscribeCommand(unsubscribeUrl: String): Boolean{
        val oneClickUnsubscribeCommand = OneClickUnsubscribeCommand(unsubscribeUrl)
        return oneClickUnsubscribeCommand.doCommand()
    }

    // Subscribes on the io scheduler and delivers results on the main thread, so all three
    // callbacks may touch views. The first lambda runs for each successful emission, the second on
    // error and the third on completion.
    override fun downloadInlineAttachments(
        mailId: Long,
        onSuccess: () -> Unit,
        onComplete: () -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        inlineAttachmentDownloader.downloadInlineAttachments(mailId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onSuccess() },
                { onFailure.invoke(it) },
                { onComplete() }
            )
    }

    // Picks a smart header fragment by the mail's smart header type ordinal. Ordinals 0 and 3 give
    // no header, and 1 gives the parcel tracking view. Ordinals 2, 4 and 5 are built by the smart
    // inbox fragment factory. Any ordinal above 5 throws.
    override suspend fun createSmartInboxHeaderFragment(
        mailViewFragmentData: SmartHeaderFragmentData,
        folder: Folder
    ): Fragment? {
        val mailViewItem = mailViewFragmentData.mailViewItem
        val accountId = mailViewItem.accountId
        // branches follow the declaration order of SmartHeaderType
        return when (mailViewItem.smartHeaderType.ordinal) {
            0, 3 -> null
            1 -> {
                // The parcel tracking feature state is read per account on every call and handed
                // to the fragment as a flag, not checked by the fragment.
                val isParcelTrackingActive = smartInboxViewFragmentFactory.featureManager
                    .isFeatureActivatedForAccount(accountId, FeatureEnum.TNT_PARCEL_TRACKING)
                val mailId = mailViewItem.mailId
                val mailUid = mailViewItem.mailUid
                val isMailVisible = mailViewFragmentData.isMailFragmentVisible
                Timber.v("SmartTracking newInstance of TnTSmartViewFragment - %s, %s", mailUid, isMailVisible)
                TnTSmartViewFragment().apply {
                    arguments = Bundle().apply {
                        putLong("accountId", accountId)
                        putLong("mailId", mailId)
                        putBoolean("isMailVisible", isMailVisible)
                        putString("trinityMailUuid", mailUid)
                        putBoolean("isParcelTrackingActive", isParcelTrackingActive)
                        // The calling folder is stored as a Parcelable so the fragment can read it
                        // back from its arguments.
                        putParcelable("calling_folder", folder)
                    }
                }
            }
            2 -> smartInboxViewFragmentFactory.newsletterSmartViewFragment(mailViewFragmentData, folder)
            4 -> smartInboxViewFragmentFactory.socialMediaSmartInboxHeaderFragment(mailViewFragmentData, folder)
            5 -> smartInboxViewFragmentFactory.contractsSmartInboxHeaderFragment(mailViewFragmentData, folder)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun getAttachmentItemDecorator(context: Context, liftyStartPadding: Int, liftyBottomPadding: Int, itemPadding: Int): AttachmentItemDecorator {
        return AttachmentItemDecorator(context, liftyStartPadding, liftyBottomPadding, itemPadding)
    }

    // Queues a persistent unread toggle for one mail. The lambda fills the command's bundle, using
    // PersistentCommandIds names as keys.
    override fun enqueueToggleUnreadCommand(accountId: Long, unread: Boolean, mailId: Long) {
        // 4: command index for toggling the unread state
        persistentCommandEnqueuer.enqueueCommand(accountId, 4) {
            it.putLong(PersistentCommandIds.messageIds.toString(), mailId)
            // The requested unread state goes under the messagesNotFlag key.
            it.putBoolean(PersistentCommandIds.messagesNotFlag.toString(), unread)
        }
    }

    // Queues a persistent star toggle for one mail, keyed by account like the unread toggle above.
    override fun enqueueToggleStarCommand(accountId: Long, newFlaggedState: Boolean, mailId: Long) {
        // 6: command index for toggling the star
        persistentCommandEnqueuer.enqueueCommand(accountId, 6) {
            it.putLong(PersistentCommandIds.messageIds.toString(), mailId)
            it.putBoolean(PersistentCommandIds.messagesSeenFlag.toString(), newFlaggedState)
        }
    }

    // Uses the enqueuer overload that takes a list of mail ids instead of an account id; the list
    // holds just this mail.
    override fun enqueueSetSpamCommand(accountId: Long, isSpam: Boolean, mailId: Long) {
        // 7: command index for setting the spam state
        persistentCommandEnqueuer.enqueueCommand(listOf(mailId), 7) {
            it.putBoolean(PersistentCommandIds.isSpam.toString(), isSpam)
        }
    }

    // Only the mail id goes into the bundle; the account id selects where the delete command is
    // queued.
    override fun enqueueDeleteMessageByIdCommand(accountId: Long, mailId: Long) {
        // 3: command index for deleting a message
        persistentCommandEnqueuer.enqueueCommand(accountId, 3) {
            it.putLong(PersistentCommandIds.messageIds.toString(), mailId)
        }
    }

    override fun enqueueMoveMessagesCommand(destinationFolderId: Long, mailIds: Set<Long>) {
        // The whole set of mails is handed over in one call, so every mail in it goes to the same
        // destination folder.
        persistentCommandEnqueuer.moveMessages(destinationFolderId, mailIds)
    }

    override fun sendDispositionNotificationRestCommand(
        account: AccountInterfaceJava,
        uuid: Long
    ) {
        // Sends the read receipt synchronously on the caller's thread. The cast requires the
        // account to be an Account.
        SendDispositionNotificationRestCommand(account as Account, uuid).doCommand()
    }

    override fun sendDenyDispositionNotificationRestCommand(
        account: AccountInterfaceJava,
        uuid: Long,
        disposition: String
    ) {
        // Sends the refusal synchronously with the given disposition string, under the same
        // Account cast as above.
        SendDenyDispositionNotificationRestCommand(account as Account, uuid, disposition).doCommand()
    }

    // awaitSingle suspends until the save emits its first value and rethrows any error from the
    // stream.
    override suspend fun saveAttachmentOnDevice(attachmentId: Long) =
        saveAttachmentToFile.saveToDeviceObservableAsync(attachmentId).awaitSingle()

    override fun canHandleShowOrCreateContact(context: Context): Boolean {
        // The tel URI serves only as a probe so that the intent can resolve to a contacts app; the
        // number is never shown or saved.
        val contactIntent = Intent(ContactsContract.Intents.SHOW_OR_CREATE_CONTACT, Uri.fromParts("tel", "123456789", null))
        // Returns true when at least one installed activity can handle the probe intent.
        return context.packageManager.queryIntentActivities(contactIntent, 0).isNotEmpty()
    }

    // Yes and no are the dialog's two buttons; all arguments come from the generic dialog bundle
    // helper.
    override fun createAskToSendDispositionConfirmationDialogFragment(context: Context): AskToSendDispositionConfirmationDialogFragment {
        return AskToSendDispositionConfirmationDialogFragment().apply {
            arguments = GenericDialogFragment.getGenericArgsBundle(
                R.string.disposition_confirmation_dialog_title,
                R.string.disposition_confirmation_dialog_text,
                R.string.dialog_yes,
                R.string.dialog_no,
                false,
                context
            )
        }
    }

}
