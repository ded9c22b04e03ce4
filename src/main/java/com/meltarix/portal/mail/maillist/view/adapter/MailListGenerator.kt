/*
 * Builds mail list items with fixed or random field values for use as sample data. One method
 * makes ad items from defaults. Two properties hold one random mail item and a copy of it with a
 * discount offer; each is created once when the object is first used.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import com.meltarix.portal.android.database.room.entities.TrustedDialogDiscountOfferEntity
import com.meltarix.portal.mail.maillist.data.MailListAdItem
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import java.time.LocalDateTime
import java.util.Random
import java.util.UUID

object MailListGenerator {

    /**
     * The defaults give an ad item with id 2, account 1 and folder 21. Every other field is an
     * empty string, 0, false or an empty list.
     */
    fun mailListInboxAdItem(
        id: Long = 2,
        accountId: Long = 1,
        folderId: Long = 21,
        mailType: String = "emailNews",
        uuid: String = "emailNews1"
    ): MailListAdItem {
        return MailListAdItem(
            id,
            accountId,
            folderId,
            mailType,
            uuid = uuid,
            "",
            "",
            "",
            "",
            isRead = false,
            "",
            "",
            0,
            false,
            emptyList()
        )
    }

    /**
     * Evaluated once, so every read returns the same instance; each field draws from a new Random.
     */
    val randomMailListItem: MailListMailItem =
        MailListMailItem(
            id = Random().nextLong(),
            uuid = UUID.randomUUID().toString(),
            folderId = 1,
            accountId = Random().nextLong(),
            subject = "subject",
            sender = "sender",
            from = "from",
            replyTo = "replyTo",
            to = "to",
            cc = "cc",
            bcc = "bcc",
            internalDate = Random().nextLong(),
            priority = 0,
            preview = "preview",
            hasAttachments = Random().nextBoolean(),
            isUnread = Random().nextBoolean(),
            isForwarded = Random().nextBoolean(),
            isAnswered = Random().nextBoolean(),
            isStarred = Random().nextBoolean(),
            trustedLogoId = null,
            syncStatus = 0,
            sealUri = null,
            pgpType = null,
            mailType = "email",
            mailFolderName = null,
            trustedCheckId = null,
            brandAvatarUri = null,
        )

    /**
     * Built once from a clone of randomMailListItem cast back to MailListMailItem, with one offer
     * whose date is the time of creation.
     */
    val randomMailListItemWithDiscountOffer =
        (randomMailListItem.clone() as MailListMailItem).apply {
            discountOffers = listOf(
                TrustedDialogDiscountOfferEntity(
                    1, 1, "Black Friday Offer", "Nur 15%",
                    LocalDateTime.now(), null
                )
            )
        }
}
