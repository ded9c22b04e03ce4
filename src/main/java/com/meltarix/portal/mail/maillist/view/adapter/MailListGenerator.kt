package com.meltarix.portal.mail.maillist.view.adapter

import com.meltarix.portal.android.database.room.entities.TrustedDialogDiscountOfferEntity
import com.meltarix.portal.mail.maillist.data.MailListInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import java.time.LocalDateTime
import java.util.Random
import java.util.UUID

/**
 * Fixed sample items. Default arguments let callers override only the fields they care about.
 */
object MailListGenerator {

    fun mailListInboxAdItem(
        id: Long = 2,
        accountId: Long = 1,
        folderId: Long = 21,
        mailType: String = "emailNews",
        uuid: String = "emailNews1"
    ): MailListInboxAdItem {
        // The positional arguments after the named uuid are still in declaration order. The text
        // fields are left empty and the count is zero.
        return MailListInboxAdItem(
            id,
            accountId,
            folderId,
            mailType,
            uuid = uuid,
            "",
            "",
            "",
            "",
            showVisuals = false,
            "",
            "",
            0,
            false,
            emptyList()
        )
    }

    /**
     * This is evaluated once, so every read returns the same instance with the same random values.
     */
    val randomMailListItem: MailListMailItem =
        MailListMailItem(
            id = Random().nextLong(),
            accountId = Random().nextLong(),
            folderId = 1,
            messageUid = UUID.randomUUID().toString(),
            subject = "subject",
            sender = "sender",
            from = "from",
            replyTo = "replyTo",
            to = "to",
            cc = "cc",
            bcc = "bcc",
            internalDate = Random().nextLong(),
            flags = Random().nextInt(),
            text = "preview",
            isRead = Random().nextBoolean(),
            isFavorite = Random().nextBoolean(),
            hasAttachments = Random().nextBoolean(),
            hasUnsubscribe = Random().nextBoolean(),
            isErrorHiddenMessage = Random().nextBoolean(),
            uuid = UUID.randomUUID().toString(),
            attachmentIcons = Random().nextInt(),
            latestMessageUid = UUID.randomUUID().toString(),
            latestMessageUuid = UUID.randomUUID().toString(),
            parentFolderType = "email",
            smartRepliesNumber = 0,
            smartRepliesJson = UUID.randomUUID().toString(),
            listId = UUID.randomUUID().toString()
        )

    /**
     * The offer is set only on the copy, so randomMailListItem is unchanged. The offer's timestamp
     * is fixed when the object is first initialised.
     */
    val randomMailListItemWithDiscountOffer =
        randomMailListItem.copy().apply {
            discountOffers = listOf(
                TrustedDialogDiscountOfferEntity(
                    1, 1, "Black Friday Offer", "Nur 15%",
                    LocalDateTime.now()
                )
            )
        }
}
