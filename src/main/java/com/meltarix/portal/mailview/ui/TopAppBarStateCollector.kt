/*
 * Rebuilds the mail view's top app bar from each emitted pair of mail id and
 * mail-with-folder-type, and writes the result into the activity view model's topAppBarState.
 * Emissions for a mail other than the one the fragment's mail view model currently shows are
 * ignored, as are those without a mail. Visibility flags come from the folder type, the inbox-ad
 * flag, spam folder availability, the unsubscribe link and WebView dark mode support. They are
 * then turned into a Delete action, an optional Star action and an Overflow action that carries
 * the menu items.
 */
package com.meltarix.portal.mailview.ui

import android.os.Build
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.meltarix.portal.android.designsystem.icon.filled.Star
import com.meltarix.portal.android.designsystem.icon.outlined.Delete
import com.meltarix.portal.android.designsystem.icon.outlined.DotsVertical
import com.meltarix.portal.android.designsystem.icon.outlined.Star as OutlinedStar
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mailview.R
import com.meltarix.portal.mailview.ui.model.MailAndFolderType
import com.meltarix.portal.mailview.ui.model.TopAppBarAction
import com.meltarix.portal.mailview.ui.model.TopAppBarActionTint
import com.meltarix.portal.mailview.ui.model.TopAppBarEvent
import com.meltarix.portal.mailview.ui.model.TopAppBarMenuItem
import com.meltarix.portal.mailview.ui.model.TopAppBarState
import com.meltarix.portal.ui.utils.WebviewDayNightHandler
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reads the fragment's view models, WebView settings, resources and forceAppliedLightMode on every
 * matching emission, so the bar reflects their values at that moment rather than cached ones.
 */
class TopAppBarStateCollector(private val fragment: MailViewFragment) :
    FlowCollector<Pair<Long, MailAndFolderType>> {

    override suspend fun emit(value: Pair<Long, MailAndFolderType>) {
        val mailId = value.first
        // Drops emissions for any mail other than the one now shown, so a late update cannot
        // overwrite the bar of the current mail.
        if (mailId == fragment.mailViewModel.mailId) {
            val mailAndFolderType = value.second
            val mail = mailAndFolderType.mail
            // A null folder type falls back to Undefined, which equals none of the specific
            // folders compared below, so only the flags that do not require a particular folder
            // can turn on.
            val folderType = mailAndFolderType.folderType ?: FolderType.ImapFolder.Undefined
            val hasSmartInbox = mailAndFolderType.hasSmartInbox
            // Without a mail nothing is written, so the previously published bar state stays in
            // place.
            if (mail != null) {
                val isOutbox = folderType == FolderType.ImapFolder.Outbox
                val isSpam = folderType == FolderType.ImapFolder.Spam
                val isUnknown = folderType == FolderType.ImapFolder.Unknown
                val isSent = folderType == FolderType.ImapFolder.Sent
                val isInboxAd = fragment.mailViewModel.isInboxAd
                val isNotSpamOrOutbox = !isOutbox && !isSpam
                // True for the inbox only when the account has a smart inbox, or for any smart
                // folder; e.g. Inbox with hasSmartInbox false gives false, which hides
                // Recategorize.
                val isInboxOrSmartFolder =
                    (folderType == FolderType.ImapFolder.Inbox && hasSmartInbox) || folderType is FolderType.SmartFolder

                // Every flag here requires isInboxAd to be false, so an inbox ad gets only Delete
                // plus an overflow menu that can hold just Unsubscribe and the light mode item.
                val showStar = !isInboxAd && !isOutbox
                val showReply = !isInboxAd && !isSpam
                val showMove = !isInboxAd && !isOutbox
                val showMarkAsUnread = !isInboxAd && !isOutbox
                // Needs an account whose spam folder is available; with a null account the chain
                // yields null, and null == true is false, so the item is hidden.
                val showSpam = !isInboxAd && isNotSpamOrOutbox &&
                    fragment.mailViewModel.let { model -> model.getAccount()?.let(model.moduleAdapter::isSpamFolderAvailable) == true }
                // In an Unknown folder both this and showSpam can be true; the else-if below then
                // gives Spam priority, so only one of the two items appears.
                val showNoSpam = !isInboxAd && (isUnknown || isSpam)
                val showPrint = !isInboxAd && !isOutbox
                // The link is taken from the view model's currentMail, not from the emitted mail.
                val unsubscribeNotAvailable = StringUtils.isEmpty(fragment.mailViewModel.currentMail?.newsletterUnsubscribeUri)
                val resources = fragment.resources
                val settings = fragment.webView.settings
                // The light mode option only makes sense while the WebView darkens the mail content
                val isAlgorithmicDarkeningSupported = if (WebviewDayNightHandler.isUsingDarkMode(resources)) {
                    // Below Android 10 only FORCE_DARK support is checked; from Android 10 on, the
                    // WebView's own settings must also allow algorithmic darkening.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)
                    } else if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                        WebSettingsCompat.isAlgorithmicDarkeningAllowed(settings)
                    } else {
                        false
                    }
                } else {
                    // In a light theme the content is not darkened, so there is nothing for the
                    // light mode item to undo.
                    false
                }
                // Hidden once the user has already forced light mode, e.g. supported true and
                // forceAppliedLightMode true gives false.
                val appliedLightMode = isAlgorithmicDarkeningSupported && !fragment.forceAppliedLightMode
                val showResend = !isInboxAd && isSent
                val showRecategorize = !isInboxAd && isInboxOrSmartFolder
                val topAppBarState = fragment.activityViewModel.topAppBarState

                // The order of additions is the order of the icons: Delete first, Star when shown,
                // Overflow last.
                val actions = mutableListOf<TopAppBarAction>()
                val id = mail.id
                actions.add(
                    TopAppBarAction(
                        event = TopAppBarEvent.Delete(id),
                        icon = Delete,
                        description = StringValue.of(R.string.delete_action)
                    )
                )
                if (showStar) {
                    actions.add(
                        TopAppBarAction(
                            event = TopAppBarEvent.Star(id),
                            icon = if (mail.isStarred) Star else OutlinedStar,
                            description = StringValue.of(R.string.star_action),
                            iconTint = if (mail.isStarred) TopAppBarActionTint.Starred else TopAppBarActionTint.Default
                        )
                    )
                }

                // Items are added in display order, each guarded by its flag; e.g. an outbox mail
                // that is not an ad gets Reply, Reply all and Forward, plus Unsubscribe and light
                // mode when they apply, but no Resend, Mark as unread, Move, Spam, Print or
                // Recategorize.
                val overflowMenuItems = buildList {
                    if (showReply) {
                        add(
                            TopAppBarMenuItem(
                                event = TopAppBarEvent.Reply(id),
                                label = StringValue.Resource(R.string.reply_action, emptyList())
                            )
                        )
                        add(
                            TopAppBarMenuItem(
                                event = TopAppBarEvent.ReplyAll(id),
                                label = StringValue.Resource(R.string.reply_all_action, emptyList())
                            )
                        )
                    }
                    if (!isInboxAd) {
                        add(
                            TopAppBarMenuItem(
                                event = TopAppBarEvent.Forward(id),
                                label = StringValue.Resource(R.string.forward_action, emptyList())
                            )
                        )
                    }
                    if (showResend) {
                        add(
                            TopAppBarMenuItem(
                                event = TopAppBarEvent.Resend(id),
                                label = StringValue.Resource(R.string.resend_action, emptyList())
                            )
                        )
                    }
                    if (showMarkAsUnread) {
                        add(
                            TopAppBarMenuItem(
                                event = TopAppBarEvent.MarkAsUnread(id),
                                label = StringValue.Resource(R.string.mark_as_unread_action, emptyList())
                            )
                        )
                    }
                    if (showMove) {
                        add(
                            TopAppBarMenuItem(
                                event = TopAppBarEvent.Move(id),
                                label = StringValue.Resource(R.string.move_action, emptyList())
                            )
                        )
                    }
                    if (!unsubscribeNotAvailable) {
                        add(
                            TopAppBarMenuItem(
                                event = TopAppBarEvent.Unsubscribe(id),
                                label = StringValue.Resource(
                                    R.string.mail_view_unsubscribe_dialog_unsubscribe_action,
                                    emptyList()
                                )
                            )
                        )
                    }
                    if (showSpam) {
                        add(
                            TopAppBarMenuItem(
                                event = TopAppBarEvent.Spam(id, FolderType.ImapFolder.Undefined),
                                label = StringValue.Resource(R.string.spam_action, emptyList())
                            )
                        )
                    } else if (showNoSpam) {
                        add(
                            TopAppBarMenuItem(
                                event = TopAppBarEvent.Spam(id, FolderType.ImapFolder.Spam),
                                label = StringValue.Resource(R.string.nospam_action, emptyList())
                            )
                        )
                    }
                    if (appliedLightMode) {
                        add(
                            TopAppBarMenuItem(
                                event = TopAppBarEvent.ForceLightBackground(id),
                                label = StringValue.Resource(R.string.mail_view_menu_view_in_light_mode, emptyList())
                            )
                        )
                    }
                    if (showPrint) {
                        add(
                            TopAppBarMenuItem(
                                event = TopAppBarEvent.Print(id),
                                label = StringValue.Resource(R.string.print_mail_action, emptyList())
                            )
                        )
                    }
                    if (showRecategorize) {
                        add(
                            TopAppBarMenuItem(
                                event = TopAppBarEvent.Recategorize(id),
                                label = StringValue.Resource(R.string.change_category, emptyList())
                            )
                        )
                    }
                }

                // Overflow is added whether or not the item list is empty, so the button appears
                // whenever a mail is present.
                actions.add(
                    TopAppBarAction(
                        event = TopAppBarEvent.Overflow(id),
                        icon = DotsVertical,
                        description = StringValue.of(R.string.nav_ic_overflow_description),
                        items = overflowMenuItems
                    )
                )

                val topAppBarStateUpdate = TopAppBarState(actions = actions)
                // Assigning a fresh TopAppBarState replaces the whole bar in one step instead of
                // changing the previous actions in place.
                topAppBarState.value = topAppBarStateUpdate
            }
        }
    }
}
