/*
 * Defines what the mail view feature needs from the rest of the app: connectivity and feature
 * checks, tracking and crash reporting, starting reply, forward and resend screens, queuing
 * message commands, and loading mails, attachments, headers, ads and smart inbox pieces.
 * MailViewModule.moduleAdapter is typed as this interface, so the feature reaches these services
 * through that field. Suspend members must be called from a coroutine, while the rest are plain
 * calls or report back through callbacks. Mails are mostly identified by Long ids, but some
 * members take String ids or AccountInterfaceJava objects.
 */
package com.meltarix.portal.mailview

import com.meltarix.portal.core.WebViewDayNightHandlerWrapper

import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.android.mail.advertising.domain.model.inboxad.AdData
import com.meltarix.portal.android.mail.advertising.presentation.ui.smartheaderad.SmartHeaderAdFragment
import com.meltarix.portal.android.mail.commons.AccountAwareActivityDelegate
import com.meltarix.portal.android.mail.commons.EventBusDelegate
import com.meltarix.portal.android.mail.commons.core.Mail
import com.meltarix.portal.android.mail.commons.smartinbox.SmartHeaderType
import com.meltarix.portal.android.mail.commons.ui.pinlock.PinLockManagerModuleAdapter
import com.meltarix.portal.android.mail.mailsync.response.SmartActionsResponse
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mailview.model.MailViewAttachment
import com.meltarix.portal.core.AttachmentRecyclerViewAdapterWrapperImpl
import com.meltarix.portal.mailview.model.AttachmentSaveToCloudEventData
import com.meltarix.portal.mailview.ui.MailViewActivity
import com.meltarix.portal.mailview.ui.SmartHeaderFragmentData
import com.meltarix.portal.mailview.ui.UnsubscribeConsentDialogFragment
import com.meltarix.portal.model.Folder
import com.meltarix.portal.repository.MailListRepository
import com.meltarix.portal.ui.attachment.bottomview.AttachmentItemDecorator
import com.meltarix.portal.ui.dialog.AskToSendDispositionConfirmationDialogFragment

import kotlinx.coroutines.flow.Flow

interface MailViewModuleAdapter {

    /**
     * Takes the current account's id, so the answer can differ per account.
     */
    fun isFullTextSearchFeatureEnabled(currentAccountId: Long): Boolean

    /**
     * Needs the Folder as well as the mail id and returns nothing.
     */
    fun arrangeOpeningAppFromOutside(mailId: Long, folder: Folder)

    fun provideEventBusDelegate(): EventBusDelegate

    fun provideAccountAwareActivityDelegate(): AccountAwareActivityDelegate

    fun isConnectedToInternet(): Boolean

    fun provideCustomTabsLauncher(): CustomTabsLauncher

    fun getWebViewDayNightHandlerWrapper(): WebViewDayNightHandlerWrapper

    /**
     * The action is a plain String chosen by the caller, while section and folderType give the
     * context it happened in.
     */
    fun trackSingleMailAction(
        section: HostTrackerSection,
        folderType: FolderType,
        accountId: Long,
        mailId: Long,
        action: String,
        additionalInfos: List<AdditionalTracking2Info>,
    )

    /**
     * The four start methods share one shape: a FragmentActivity to start from and the id of the
     * mail to reply to, reply all to, forward or resend.
     */
    fun startReplyMessage(activity: FragmentActivity, mailId: Long)

    fun startReplyAllMessage(activity: FragmentActivity, mailId: Long)

    fun startForwardMessage(activity: FragmentActivity, mailId: Long)

    fun startResendMessage(activity: FragmentActivity, mailId: Long)

    /**
     * Receives a message together with a Throwable the caller has already caught.
     */
    fun submitHandledCrash(messageText: String, throwable: Throwable)

    /**
     * Counts only non-inline attachments, so images embedded in the body are left out of the
     * number.
     */
    suspend fun getNonInlineAttachmentsCount(mailId: Long): Int

    suspend fun registerGoogleAdsWebView(webViewContainer: WebView)

    /**
     * The result is nullable, so callers must handle the case where no ad is found.
     */
    suspend fun getInboxAdByUuid(uuid: String): AdData?

    fun provideMailListRepository(): MailListRepository

    /**
     * Each header name maps to a list because a mail can repeat a header, such as several Received
     * lines.
     */
    suspend fun getDownloadMessageRfcHeaders(accountId: Long, mailId: Long): Map<String, List<String>>

    /**
     * The three callbacks receive Any, so click, long-click and delete handlers must cast the item
     * themselves.
     */
    fun getAttachmentRecyclerViewAdapterWrapper(
        showMenu: Boolean,
        callbackClick: (Any) -> Unit,
        callbackLongClick: (Any) -> Unit,
        callbackDelete: (Any) -> Unit,
    ): AttachmentRecyclerViewAdapterWrapperImpl

    fun getAttachmentItemDecorator(
        context: Context,
        dividerOffsetStart: Int,
        dividerOffsetTop: Int,
        dividerOffsetEnd: Int,
    ): AttachmentItemDecorator

    /**
     * Identifies the mail by three Strings rather than a Long id; the nullable result means
     * callers must allow for no actions.
     */
    fun getSmartActions(accountId: String, threadId: String, uid: String): SmartActionsResponse?

    fun isSmartActionsAvailableFor(accountInterface: AccountInterfaceJava, smartHeaderType: SmartHeaderType): Boolean?

    fun sendDenyDispositionNotificationRestCommand(accountInterface: AccountInterfaceJava, mailId: Long, url: String)

    /**
     * Returns a Boolean that callers check to learn whether the download worked.
     */
    suspend fun downloadMailBody(mailId: Long): Boolean

    fun startSmartDriveActivityInInsertMode(fragment: Fragment, eventData: AttachmentSaveToCloudEventData)

    suspend fun saveAttachmentOnDevice(attachmentId: Long): Boolean

    fun enqueueDeleteMessageByIdCommand(accountId: Long, mailId: Long)

    /**
     * Takes a Set, so repeated mail ids collapse to one; no target folder is passed here.
     */
    fun enqueueMoveMessagesCommand(currentAccountId: Long, mailIds: Set<Long>)

    /**
     * The spam, unread and star commands take accountId, flag, mailId in that order, and since
     * both ids are Long, swapping them still compiles.
     */
    fun enqueueSetSpamCommand(accountId: Long, spam: Boolean, mailId: Long)

    fun enqueueToggleUnreadCommand(accountId: Long, unread: Boolean, mailId: Long)

    fun enqueueToggleStarCommand(accountId: Long, starred: Boolean, mailId: Long)

    /**
     * Returns either the given folder or a replacement, so callers should use the result rather
     * than keep the original.
     */
    suspend fun mapToGeneralFolderIfOneInbox(accountId: Long, folder: Folder): Folder

    suspend fun getAttachments(mailId: Long): List<MailViewAttachment>

    suspend fun getCloudUploadUri(accountId: Long, attachmentUri: String, mailId: Long): String

    /**
     * getMail answers once and may give null, while getMailFlow emits non-null Mail values over
     * time.
     */
    suspend fun getMail(mailId: Long): Mail?

    fun htmlify(plainText: String): String

    /**
     * Nullable, so callers must be ready to have no search screen to open.
     */
    fun getSearchMailActivityIntent(mailViewActivity: MailViewActivity): Intent?

    fun downloadInlineAttachments(
        mailId: Long,
        onSuccess: () -> Unit,
        onComplete: () -> Unit,
        onFailure: (Throwable) -> Unit,
    )

    fun createUnsubscribeConsentDialogFragment(accountId: Long, mailId: Long): UnsubscribeConsentDialogFragment

    /**
     * Unlike getMail this is not suspend, and the nullable result means the text body may be
     * missing.
     */
    fun getMailTextBody(mailId: Long): String?

    fun getMailFlow(mailId: Long): Flow<Mail>

    /**
     * Both identifiers are nullable Strings, unlike the Long ids used elsewhere.
     */
    fun isEncryptedMail(accountUuid: String?, messageId: String?): Boolean

    fun getCloudErrorMessage(cloudUploadUri: Intent): Int

    fun getCloudAccessUpsellIntent(): Intent

    /**
     * Returns Any?, so callers must check the type themselves before using the result.
     */
    suspend fun getFolderServiceType(folder: Folder.ImapFolder): Any?

    suspend fun isSmartFolderFeatureActivatedForAccount(accountInterface: AccountInterfaceJava): Boolean

    /**
     * Takes the mail id as a String, unlike most members here, which use Long.
     */
    fun createSmartHeaderAdFragment(mailId: String): SmartHeaderAdFragment

    fun isSmartInboxSupported(): Boolean

    fun isSpamFolderAvailable(account: AccountInterfaceJava): Boolean

    fun provideMailDatabase(): MailDatabase

    fun executeNewsletterOneClickUnsubscribeCommand(url: String): Boolean

    /**
     * Keyed by a String swid rather than by an account id.
     */
    suspend fun hasCloudAccess(swid: String): Boolean

    fun createAskToSendDispositionConfirmationDialogFragment(context: Context): AskToSendDispositionConfirmationDialogFragment

    /**
     * May return null, in which case there is no header fragment to show for this folder.
     */
    suspend fun createSmartInboxHeaderFragment(
        smartHeaderData: SmartHeaderFragmentData,
        currentFolder: Folder,
    ): Fragment?

    suspend fun getFolderType(folder: Folder?): FolderType

    /**
     * Two overloads open the gallery at a tapped inline image, found either by attachment id or by
     * image URL; the type of the fourth argument picks which one runs.
     */
    fun getAttachmentGalleryForInlineImageIntent(context: Context, accountId: Long, mailId: Long, tappedImageAttachmentId: Long): Intent

    fun getAttachmentGalleryForInlineImageIntent(context: Context, accountId: Long, mailId: Long, tappedImageUrl: String): Intent

    /**
     * Looks up by content id and returns a nullable String, so callers must handle a cid with no
     * local path.
     */
    fun getInlineAttachmentLocalPathUri(mailId: Long, cid: String): String?

    fun setShowPicturesForMail(mailId: Long)

    suspend fun deleteMailById(mailId: Long)

    fun invalidateDisplayedMailStateFor(mailId: Long)

    suspend fun getSmartHeaderTypeByMail(mail: Mail): SmartHeaderType

    fun startActivitySafely(view: View, intent: Intent)

    fun canHandleShowOrCreateContact(context: Context): Boolean

    fun providePinLockManagerModuleAdapter(): PinLockManagerModuleAdapter

    /**
     * wasRead carries the read state the mail had before it was displayed.
     */
    fun rememberReadStateBeforeMailIsDisplayedAndMarked(mailId: Long, wasRead: Boolean)

    /**
     * Unlike sendDenyDispositionNotificationRestCommand, which also takes a url, this one needs
     * only the account and the mail id.
     */
    fun sendDispositionNotificationRestCommand(accountInterface: AccountInterfaceJava, mailId: Long)
}
