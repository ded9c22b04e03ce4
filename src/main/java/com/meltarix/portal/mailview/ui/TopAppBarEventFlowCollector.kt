/*
 * Reacts to top app bar actions for the mail shown in a MailViewFragment by collecting events that
 * each carry a flag telling whether the tap came from the overflow menu. An emission is dropped
 * unless the fragment's view model has a current mail whose id matches the event's mail id;
 * otherwise one branch per event type runs. Most branches pair a tracking call on the view model
 * with an action: a dialog on the fragment's child fragment manager, a command queued or a flow
 * started through a module adapter, or finishing the activity. Printing builds a temporary HTML
 * file, loads it into a newly created WebView and hands the rendered page to the system print
 * service.
 */
package com.meltarix.portal.mailview.ui

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.lib.util.Io
import com.meltarix.portal.android.mail.dialog.GenericDialogFragment
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mailview.R as MailViewR
import com.meltarix.portal.mailview.tracking.MailViewTrackerSections.MAILVIEW_DELETE
import com.meltarix.portal.mailview.tracking.MailViewTrackerSections.MAILVIEW_FAVORITE_DISABLE
import com.meltarix.portal.mailview.tracking.MailViewTrackerSections.MAILVIEW_FAVORITE_ENABLE
import com.meltarix.portal.mailview.tracking.MailViewTrackerSections.MAILVIEW_FORWARD
import com.meltarix.portal.mailview.tracking.MailViewTrackerSections.MAILVIEW_MARK_AS_NOT_SPAM
import com.meltarix.portal.mailview.tracking.MailViewTrackerSections.MAILVIEW_MARK_AS_SPAM_TRACKING_2
import com.meltarix.portal.mailview.tracking.MailViewTrackerSections.MAILVIEW_MARK_AS_UNREAD
import com.meltarix.portal.mailview.tracking.MailViewTrackerSections.MAILVIEW_OVERFLOW_MENU_OPENED
import com.meltarix.portal.mailview.tracking.MailViewTrackerSections.MAILVIEW_PRINT_TRACKING_2
import com.meltarix.portal.mailview.tracking.MailViewTrackerSections.MAILVIEW_REPLY
import com.meltarix.portal.mailview.tracking.MailViewTrackerSections.MAILVIEW_REPLY_ALL
import com.meltarix.portal.mailview.tracking.MailViewTrackerSections.MAILVIEW_RESEND
import com.meltarix.portal.mailview.tracking.MailViewTrackerSections.MAILVIEW_UNSUBSCRIBE_FROM_MENU
import com.meltarix.portal.mailview.tracking.MailViewTrackerSections.MOVE_MAIL_CLICK_ACTION_MAIL_VIEW
import com.meltarix.portal.mailview.ui.model.TopAppBarEvent
import com.meltarix.portal.ui.dialog.ChooseFolderDialogFragment
import com.meltarix.portal.ui.dialog.ConfirmDeleteMessageDialogFragment

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.charset.Charset

import kotlinx.coroutines.flow.FlowCollector

import org.apache.commons.io.IOUtils

import timber.log.Timber

/**
 * Holds only the fragment, so all state it reads and changes lives in the fragment and its
 * mailViewModel; it must be collected while the fragment is attached, because requireContext and
 * requireActivity throw otherwise.
 */
@Suppress("CyclomaticComplexMethod")
internal class TopAppBarEventFlowCollector(private val fragment: MailViewFragment) :
    FlowCollector<TopAppBarEventWithTrigger> {
    /**
     * Handles one event fully before returning, so events are processed in the order the flow
     * emits them.
     */
    override suspend fun emit(value: TopAppBarEventWithTrigger) {
        val event = value.event
        val fromOverflowMenu = value.isFromOverFlowMenu
        // Returning here when no mail is loaded is what lets later branches read currentMail with
        // !!, since it was non-null at this point.
        val mail = fragment.mailViewModel.currentMail ?: return

        // Events raised for another mail, for example one naming mail 41 while mail 42 is
        // displayed, are dropped so the action applies only to the displayed mail.
        if (event.mailId != mail.id) return

        when (event) {
            is TopAppBarEvent.Delete -> {
                // The confirmation dialog is shown unless the user turned it off; a missing
                // preference counts as true, so the dialog appears until the setting is saved as
                // false.
                if (fragment.confirmDeletePreferences.prefs.getBoolean("show_delete_confirmation", true)) {
                    ConfirmDeleteMessageDialogFragment()
                        .apply {
                            arguments = GenericDialogFragment.getGenericArgsBundle(
                                R.string.dialog_confirm_delete_title,
                                R.string.dialog_confirm_delete_message,
                                R.string.dialog_confirm_delete_confirm_button,
                                R.string.dialog_confirm_delete_cancel_button,
                                false,
                                fragment.requireContext()
                            ).apply {
                                // Mail view always passes false for the draft flag to the delete
                                // dialog.
                                putBoolean("extra.messageIsDraft", false)
                            }
                        }.also {
                            // Adding the transaction to the back stack lets the back button
                            // dismiss the dialog by popping it.
                            val transaction = fragment.childFragmentManager.beginTransaction()
                            transaction.addToBackStack(null)
                            it.show(transaction, "ConfirmDeleteMessageDialogFragment")
                        }
                } else {
                    // With confirmation turned off the mail is deleted at once, with no dialog.
                    fragment.directlyDeleteSelectedMails()
                }
                // Tracking runs when the dialog opens, not after the user confirms, so a cancelled
                // delete is still recorded.
                fragment.mailViewModel.trackTapMenuAction(
                    MAILVIEW_DELETE,
                    "bin-icon",
                    "delete",
                    fromOverflowMenu
                )
            }
            is TopAppBarEvent.Star -> {
                // The flag is flipped on the mail first and the new value queued; starred keeps
                // the old value so tracking reports the direction, e.g. an unstarred mail (false)
                // becomes true and is tracked as markasfavorite.
                val currentMail = fragment.mailViewModel.currentMail!!
                val starred = currentMail.isStarred
                currentMail.run { isStarred = !isStarred }
                fragment.mailViewModel.moduleAdapter.enqueueToggleStarCommand(
                    currentMail.accountId,
                    currentMail.isStarred,
                    currentMail.id
                )
                fragment.mailViewModel.trackTapMenuAction(
                    if (starred) MAILVIEW_FAVORITE_DISABLE else MAILVIEW_FAVORITE_ENABLE,
                    "star-icon",
                    if (starred) "unmarkasfavorite" else "markasfavorite",
                    fromOverflowMenu
                )
            }
            is TopAppBarEvent.Overflow -> {
                // Opening the overflow menu uses the generic tracking call with an empty string;
                // listOfNotNull drops the message info when no mail is loaded.
                fragment.mailViewModel.trackMailAction(
                    MAILVIEW_OVERFLOW_MENU_OPENED,
                    "",
                    listOfNotNull(
                        UserInteractionInfo("navigationbar.more", userAction = "tap"),
                        fragment.mailViewModel.currentMail?.toMailMessageInfo()
                    )
                )
            }
            is TopAppBarEvent.Reply -> {
                // Reply starts its flow before tracking, while reply-all, forward and resend track
                // first; in each case the event's mail id, already matched to the current mail, is
                // passed on.
                fragment.moduleAdapter.startReplyMessage(fragment.requireActivity(), event.mailId)
                fragment.mailViewModel.trackTapMenuAction(
                    MAILVIEW_REPLY,
                    "reply",
                    "reply",
                    fromOverflowMenu
                )
            }
            is TopAppBarEvent.ReplyAll -> {
                fragment.mailViewModel.trackTapMenuAction(
                    MAILVIEW_REPLY_ALL,
                    "replyall",
                    "replyall",
                    fromOverflowMenu
                )
                fragment.moduleAdapter.startReplyAllMessage(fragment.requireActivity(), event.mailId)
            }
            is TopAppBarEvent.Forward -> {
                fragment.mailViewModel.trackTapMenuAction(
                    MAILVIEW_FORWARD,
                    "forward",
                    "forward",
                    fromOverflowMenu
                )
                fragment.moduleAdapter.startForwardMessage(fragment.requireActivity(), event.mailId)
            }
            is TopAppBarEvent.Resend -> {
                fragment.mailViewModel.trackTapMenuAction(
                    MAILVIEW_RESEND,
                    "resend",
                    "resend",
                    fromOverflowMenu
                )
                fragment.moduleAdapter.startResendMessage(fragment.requireActivity(), event.mailId)
            }
            is TopAppBarEvent.MarkAsUnread -> {
                fragment.mailViewModel.trackTapMenuAction(
                    MAILVIEW_MARK_AS_UNREAD,
                    "markunread",
                    "markunread",
                    fromOverflowMenu
                )
                fragment.mailViewModel.run {
                    // The command uses the view model's accountId, whereas the star command uses
                    // the mail's own accountId.
                    moduleAdapter.enqueueToggleUnreadCommand(accountId, true, currentMail!!.id)
                }
                // After queuing the unread command the activity is finished, leaving the mail
                // view.
                fragment.requireActivity().finish()
            }
            is TopAppBarEvent.Move -> {
                fragment.mailViewModel.trackTapMenuAction(
                    MOVE_MAIL_CLICK_ACTION_MAIL_VIEW,
                    "movetofolder",
                    "movetofolder",
                    fromOverflowMenu
                )
                // The folder picker gets the account and the mail's current folder id.
                ChooseFolderDialogFragment.newInstance(fragment.mailViewModel.accountId, fragment.mailViewModel.currentMail!!.folderId)
                    .show(fragment.childFragmentManager, "ChooseFolderDialogFragment")
            }
            is TopAppBarEvent.Unsubscribe -> {
                fragment.mailViewModel.trackTapMenuAction(
                    MAILVIEW_UNSUBSCRIBE_FROM_MENU,
                    "unsubscribe",
                    "unsubscribe",
                    fromOverflowMenu
                )
                fragment.unsubscribeFromNewsletter()
            }
            is TopAppBarEvent.Spam -> {
                // The toast is built up front but shown only on the paths that queue a spam
                // command and close the activity; quantity 1 selects the singular plural form.
                val toast = Toast.makeText(
                    fragment.requireContext(),
                    fragment.resources.getQuantityString(
                        R.plurals.messages_moved_toast,
                        1
                    ),
                    Toast.LENGTH_SHORT
                )
                // An event from the Spam folder means the user is undoing spam: the mail is
                // unmarked, the toast shown and the activity finished.
                if (event.folderType == FolderType.ImapFolder.Spam) {
                    fragment.mailViewModel.trackTapMenuAction(
                        MAILVIEW_MARK_AS_NOT_SPAM,
                        "nospam",
                        "unmarkasspam",
                        fromOverflowMenu
                    )
                    fragment.mailViewModel.run {
                        moduleAdapter.enqueueSetSpamCommand(accountId, false, currentMail!!.id)
                    }
                    toast.show()
                    fragment.requireActivity().finish()
                } else {
                    val mail = fragment.mailViewModel.currentMail
                    // Whether the mail carries a newsletter unsubscribe URI decides which of the
                    // two paths below runs.
                    val isNewsletterUnsubUriEmpty = StringUtils.isEmpty(mail?.newsletterUnsubscribeUri)

                    fragment.mailViewModel.trackTapMenuAction(
                        MAILVIEW_MARK_AS_SPAM_TRACKING_2,
                        "reportspam",
                        "reportspam",
                        fromOverflowMenu
                    )

                    // Mails with no unsubscribe URI are marked as spam at once; the toast is shown
                    // and the activity finished.
                    if (isNewsletterUnsubUriEmpty) {
                        fragment.mailViewModel.run {
                            moduleAdapter.enqueueSetSpamCommand(accountId, true, currentMail!!.id)
                        }
                        toast.show()
                        fragment.requireActivity().finish()
                    } else {
                        // Newsletter mails get a consent dialog built from the view model's
                        // accountId and mailId instead; this branch queues no spam command, shows
                        // no toast and keeps the activity open.
                        fragment.moduleAdapter
                            .createUnsubscribeConsentDialogFragment(
                                fragment.mailViewModel.accountId,
                                fragment.mailViewModel.mailId
                            )
                            .show(fragment.childFragmentManager, "UNSUBSCRIBE_CONSENT_DIALOG")
                    }
                }
            }
            is TopAppBarEvent.ForceLightBackground -> {
                // Forcing a light background is handled by the fragment and is not tracked.
                fragment.enableWebViewLightMode()
            }
            is TopAppBarEvent.Print -> {
                fragment.mailViewModel.trackTapMenuAction(
                    MAILVIEW_PRINT_TRACKING_2,
                    "print",
                    "print",
                    fromOverflowMenu
                )

                val activity = fragment.requireActivity()
                val model = fragment.mailViewModel
                // Header texts are read from the fragment's visible views, so the printout carries
                // the same subject, sender, recipients and time as the screen.
                val subject = fragment.labelSubject.text.toString()
                val from = fragment.fromView.text.toString()
                val to = fragment.toView.text.toString()
                val timestamp = fragment.labelTimestamp.text.toString()

                // Printing needs a present body URI; otherwise a printing-not-possible message is
                // posted through the view model's message LiveData.
                val bodyUri = model._mailBodyItem.value?.bodyUri
                if (bodyUri != null && bodyUri.isPresent) {
                    val webView = WebView(activity)
                    // The print job can start only once the page has finished loading, so it is
                    // triggered from onPageFinished; the subject names the adapter's document and,
                    // prefixed by the app name and a space, the print job.
                    webView.webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView, url: String?) {
                            val printManager = activity.getSystemService(Context.PRINT_SERVICE) as PrintManager
                            val printAdapter = view.createPrintDocumentAdapter(subject)
                            printManager.print(
                                activity.getString(MailViewR.string.branded_app_name) + " " + subject,
                                printAdapter,
                                PrintAttributes.Builder().build()
                            )
                        }
                    }
                    // JavaScript stays off for the printed mail, and wide viewport with overview
                    // mode lets the page lay out at its own width and zoom out to fit it.
                    webView.settings.apply {
                        javaScriptEnabled = false
                        layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                        loadWithOverviewMode = true
                        useWideViewPort = true
                        allowContentAccess = true
                    }
                    var printableFile: File? = null
                    var stream: FileInputStream? = null
                    try {
                        // The HTML file is built from the body URI and the header texts, then read
                        // whole into a string with the default charset and loaded with no base
                        // URL.
                        printableFile = MailPrinter.buildPrintableHtml(bodyUri.value, subject, from, to, timestamp, activity)
                        stream = FileInputStream(printableFile)
                        webView.loadDataWithBaseURL(
                            null,
                            IOUtils.toString(stream, Charset.defaultCharset()),
                            "text/html",
                            "utf-8",
                            null
                        )
                    } catch (e: IOException) {
                        // A failure while building or reading the file is only logged; no print
                        // job starts and the user sees no message.
                        Timber.e(e, "Could not start print job for mail.")
                    } finally {
                        // the printable copy is only needed while the job is being started
                        Io.closeQuietly(stream)
                        // printableFile stays null if buildPrintableHtml threw, so only a file
                        // that was created is deleted, and the result of delete is logged.
                        if (printableFile != null) {
                            Timber.d("Deleted printableFile: %s", printableFile.delete())
                        }
                    }
                } else {
                    // postValue hands the message to the LiveData asynchronously, so observers
                    // receive it on the main thread.
                    model._messageLiveData.postValue(MailViewR.string.mail_view_printing_not_possible)
                }
            }
            is TopAppBarEvent.Recategorize -> {
                // Recategorize only toggles the bottom sheet in the view model and records no
                // tracking here.
                fragment.mailViewModel.toggleRecategorizationBottomSheet()
            }
        }
    }
}
