package com.meltarix.portal.mail.maillist.view

import android.os.Parcelable

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.parcelize.Parcelize

sealed interface MailListItem {
    val key: Key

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
         * The key depends on id alone, so mail ids must be unique within a list.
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
         * Every answer item shares one key, so a list holds at most one.
         */
        override val key: Key
            get() = Key.SmartSearchAnswer
    }

    /**
     * Parcelable so keys can be saved in state, as Compose lazy-list item keys require.
     */
    sealed interface Key : Parcelable {
        @Parcelize
        @JvmInline
        value class Mail(val mailId: Long) : Key

        @Parcelize
        object SmartSearchAnswer : Key
    }
}
