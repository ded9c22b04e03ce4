/*
 * Holds the immutable data that the Compose mail list draws and the events that it reports back.
 * State wraps one MailList content of rows, the current MailList (which may be null) and a loading
 * flag. Each row is either a mail or a smart search answer, and each gives a Key that identifies
 * it in the list. Mail rows carry an avatar, attachments (files or vouchers) and action icons, and
 * defaults leave these empty or off unless they are set.
 */
package com.meltarix.portal.mail.maillist.view

import android.net.Uri
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.meltarix.portal.android.designsystem.theme.color.NovaColor
import com.meltarix.portal.android.designsystem.theme.color.token.NovaColorSchemeTokens
import com.meltarix.portal.model.MailList
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.parcelize.Parcelize

/**
 * The Compose mail list screen's model: its state, the actions it sends and the rows it shows.
 */
object MailListScreen {
    data class State(
        val content: Content.MailList,
        val currentList: MailList?,
        val isLoading: Boolean,
    )

    sealed interface Content {
        data class MailList(val mails: ImmutableList<MailListItem>) : Content
    }

    sealed interface Action {
        data class OnMailClicked(val mailId: Long) : Action

        data class OnMailLongClicked(val mailId: Long) : Action

        data class OnVoucherClicked(val voucherCode: String) : Action

        data class OnAttachmentClicked(val attachmentId: Long, val mailId: Long) : Action
    }

    sealed interface MailListItem {
        val key: Key

        /**
         * Selection, attachments, action icons and the trusted logo default to off or empty, so a
         * caller passes only what a mail actually has.
         */
        data class StandardMailListItem(
            val id: Long,
            val folderId: Long,
            val uuid: String?,
            val accountId: Long,
            val mailType: String?,
            val subject: String,
            val sender: String,
            val body: String,
            val date: String,
            val selected: Boolean = false,
            val avatar: MailListAvatar.Initial,
            val attachments: ImmutableList<MailListAttachment> = persistentListOf(),
            val actionIcons: ActionIcons = ActionIcons(),
            val isUnread: Boolean,
            val hasTrustedLogo: Boolean = false,
            val isFavorite: Boolean,
            val categoryLabelText: String?,
        ) : MailListItem {
            /**
             * The key depends on the id alone, so a row keeps its key when its subject, read state
             * or selection changes.
             */
            override val key: Key
                get() = Key.Mail(id)
        }

        data class SmartSearchAnswerListItem(
            val title: String,
            val answer: String,
            val hasDisclaimer: Boolean
        ) : MailListItem {
            /**
             * Every answer row returns the same key, so two of them in one list would clash.
             */
            override val key: Key
                get() = Key.SmartSearchAnswer
        }

        /**
         * Keys are Parcelable, so they can be written into a Bundle.
         */
        sealed interface Key : Parcelable {
            @Parcelize
            @JvmInline
            value class Mail(val mailId: Long) : Key

            @Parcelize
            object SmartSearchAnswer : Key
        }
    }

    data class ActionIcons(
        val hasAnsweredIcon: Boolean = false,
        val hasForwardedIcon: Boolean = false,
        val priorityIcon: Render? = null,
    ) {
        /**
         * Holds resource ids, not the drawable and text themselves, plus the colour that tints the
         * icon.
         */
        data class Render(
            @DrawableRes val resId: Int,
            @StringRes val descriptionResId: Int,
            val tint: Color
        )
    }

    sealed class MailListAvatar {
        /**
         * When no colour is given, the initial falls back to the design system's avatar colour.
         */
        data class Initial(
            val initial: String,
            val avatarColor: NovaColor = NovaColor(NovaColorSchemeTokens.AvatarColor)
        ) : MailListAvatar()

        data class Image(val uri: Uri) : MailListAvatar()
    }

    sealed interface MailListAttachment

    /**
     * Carries both its own id and the mail's id, which OnAttachmentClicked sends back together.
     */
    data class MailListFile(
        val fileName: String,
        val imageVector: ImageVector,
        val id: Long,
        val mailId: Long,
        val contentType: String,
    ) : MailListAttachment

    data class MailListVoucher(
        val description: String,
        val voucherCode: String,
        val remainingDays: Int
    ) : MailListAttachment
}
