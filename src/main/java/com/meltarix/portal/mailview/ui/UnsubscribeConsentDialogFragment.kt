/*
 * Shows a newsletter unsubscribe consent dialog and passes the chosen button to the host that
 * implements UnsubscribeNewsletterConsentCallback, checking the activity before the parent
 * fragment. onCreate injects moduleAdapter and reads the spam-variant flag and the ids from the
 * arguments. In the spam variant, each button also records a tracking event on the IO dispatcher.
 */
package com.meltarix.portal.mailview.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.android.mail.dialog.GenericDialogFragment
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mailview.MailViewModule
import com.meltarix.portal.mailview.MailViewModuleAdapter
import com.meltarix.portal.mailview.tracking.MailViewTrackerSections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class UnsubscribeConsentDialogFragment : GenericDialogFragment() {
    /**
     * Injected in onCreate and read only by the tracking coroutines.
     */
    lateinit var moduleAdapter: MailViewModuleAdapter

    private var hasSpamButton = false
    /**
     * -1 means the id was not supplied; the field also keeps -1 when no callback host exists.
     */
    private var accountId = -1L
    private var mailId = -1L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MailViewModule.component.inject(this)

        // Without a callback host, only an error is logged, so hasSpamButton stays false and no
        // tracking runs.
        when {
            activity is UnsubscribeNewsletterConsentCallback || parentFragment is UnsubscribeNewsletterConsentCallback -> {
                hasSpamButton = requireArguments().getBoolean("extra.markAsSpamVariant", false)
                accountId = requireArguments().getLong("extra.accountId", -1)
                mailId = requireArguments().getLong("extra.mailId", -1)
            }
            else -> Timber.e("Parent has to implement UnsubscribeNewsletterConsentCallback")
        }
    }

    override fun onNegativeButtonClicked() {
        dismissAllowingStateLoss()
        // The negative button reports spam only in the spam variant; otherwise it just closes the
        // dialog.
        if (hasSpamButton) {
            // The cast throws if neither the activity nor the parent fragment implements the
            // callback.
            val callback = (activity as? UnsubscribeNewsletterConsentCallback) ?: parentFragment as UnsubscribeNewsletterConsentCallback
            callback.markAsSpamAnyway()
            val label = UserInteractionInfo(
                componentPath = "layer.dialog.reportspam",
                userAction = "tap",
                componentLabel = "markasspam",
                componentName = "mail"
            )
            // getMail runs on the IO dispatcher; if it returns null, listOfNotNull drops the mail
            // info and keeps only the label.
            lifecycleScope.launch(Dispatchers.IO) {
                moduleAdapter.trackSingleMailAction(
                    MailViewTrackerSections.MAILVIEW_UNSUBSCRIBE_SPAM_DIALOG_SPAM,
                    FolderType.SmartFolder.Newsletter,
                    mailId,
                    accountId,
                    "",
                    listOfNotNull(
                        label,
                        moduleAdapter.getMail(mailId)?.toMailMessageInfo()
                    )
                )
            }
        }
    }

    override fun onPositiveButtonClicked() {
        val callback = (activity as? UnsubscribeNewsletterConsentCallback) ?: parentFragment as UnsubscribeNewsletterConsentCallback
        // Unsubscribe is forwarded in both variants; only the tracking depends on hasSpamButton.
        callback.unsubscribeFromNewsletter()
        if (hasSpamButton) {
            val label = UserInteractionInfo(
                componentPath = "layer.dialog.unsubscribe",
                userAction = "tap",
                componentLabel = "unsubscribe",
                componentName = "mail"
            )
            lifecycleScope.launch(Dispatchers.IO) {
                moduleAdapter.trackSingleMailAction(
                    MailViewTrackerSections.MAILVIEW_UNSUBSCRIBE_SPAM_DIALOG_UNSUBSCRIBE,
                    FolderType.SmartFolder.Newsletter,
                    mailId,
                    accountId,
                    "",
                    listOfNotNull(
                        label,
                        moduleAdapter.getMail(mailId)?.toMailMessageInfo()
                    )
                )
            }
        }
    }
}
