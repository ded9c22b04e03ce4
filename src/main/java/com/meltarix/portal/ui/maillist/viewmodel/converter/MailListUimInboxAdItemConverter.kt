/*
 * Turns a mail list row into the item the list shows: plain mails pass through with their avatar
 * colour set, while rows detected as inbox ads are looked up in the ad database and mapped by
 * their message type. Google-type ads appear only while their feature toggle is on. They become
 * either a ready ad item or a placeholder, and building the placeholder also starts a load. A
 * missing ad record, a disabled toggle or one further message type yields null. Every other ad
 * type becomes a generic inbox ad item built from the stored ad record.
 */
package com.meltarix.portal.ui.maillist.viewmodel.converter

import com.meltarix.portal.ads.inboxad.GoogleInboxAdLoader
import com.meltarix.portal.android.database.room.dao.InboxAdDao
import com.meltarix.portal.android.database.room.entities.InboxAdData
import com.meltarix.portal.database.MailListItemTypeHelper
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.model.MessageType
import com.meltarix.portal.ui.maillist.data.MailListGoogleInboxAdItem
import com.meltarix.portal.ui.maillist.data.MailListGoogleInboxAdItemPlaceholder
import com.meltarix.portal.mail.maillist.data.MailListInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListMailItem

class MailListUimInboxAdItemConverter(
    private val inboxAdDao: InboxAdDao,
    private val googleInboxAdLoader: GoogleInboxAdLoader,
    private val featureManager: FeatureManager
) : MailListInboxAdItemConverterInterface {
    override fun convert(mailListItem: MailListMailItem, avatarColor: Int): MailListItem? {
        // The colour is written onto the incoming object before any branching, so the pass-through
        // return at the end carries it too; the caller's item is changed in place.
        mailListItem.contactColor = avatarColor
        if (MailListItemTypeHelper.isInboxAd(mailListItem)) {
            // An ad row whose uid has no stored record returns null rather than falling back to
            // the plain mail item.
            val inboxAd = inboxAdDao.getInboxAdByUuid(mailListItem.uid) ?: return null
            // A missing mail type is replaced by the UNKNOWN type's text, so fromString always
            // gets a string and the same value is passed on as the built item's type.
            val mailType = mailListItem.mailType ?: MessageType.UNKNOWN.text
            return when (MessageType.fromString(mailType)) {
                MessageType.GOOGLE -> {
                    if(featureManager.isFeatureEnabled(FeatureEnum.GOOGLE_INBOX_AD)) {
                        convertToGoogleInboxAdItem(
                            inboxAd,
                            mailListItem,
                            mailType
                        )
                    }else{
                        null
                    }
                }
                // Ads of this type are never turned into an item here.
                MessageType.CRITEO -> null
                else -> convertToInboxAdItem(
                    inboxAd,
                    mailListItem,
                    mailType,
                    avatarColor
                )
            }
        }
        // Reached only for rows that are not inbox ads.
        return mailListItem
    }

    /**
     * Identity and location (id, account, folder) come from the list row, while everything
     * displayed comes from the stored ad record: subject, preview, sender, icons, and the read and
     * fallback flags.
     */
    private fun convertToInboxAdItem(
        inboxAdData: InboxAdData,
        mailListItem: MailListMailItem,
        mailType: String,
        avatarColor: Int
    ): MailListItem {
        return MailListInboxAdItem(
            id = mailListItem.id,
            accountId = mailListItem.accountId,
            folderId = mailListItem.folderId,
            type = mailType,
            uid = inboxAdData.uuid,
            optOutUrl = inboxAdData.optoutUrl,
            advertisingIdentifierIconUrl = inboxAdData.iconUrl,
            subject = inboxAdData.subject,
            preview = inboxAdData.preview,
            isRead = inboxAdData.isRead,
            creativeName = inboxAdData.sender,
            creativeIconUrl = inboxAdData.avatarIconUri,
            contactColor = avatarColor,
            isFallback = inboxAdData.isFallback,
            )
    }

    private fun convertToGoogleInboxAdItem(
        inboxAdData: InboxAdData,
        mailListItem: MailListMailItem,
        mailType: String
    ): MailListItem {
        // Readiness is asked per uuid and content URL, so each ad row is tracked separately by the
        // loader.
        return if (googleInboxAdLoader.isAdReady(inboxAdData.uuid, inboxAdData.contentUrl)) {
            MailListGoogleInboxAdItem(
                accountId = mailListItem.accountId,
                folderId = mailListItem.folderId,
                type = mailType,
                id = mailListItem.id,
                uid = inboxAdData.uuid,
                contentUrl = inboxAdData.contentUrl,
                googleInboxAdLoader = googleInboxAdLoader
            )
        } else {
            // The loading check stops repeated conversions of the same row, such as on each list
            // refresh, from starting a second load for a uuid already in flight.
            if (!googleInboxAdLoader.isLoadingAd(inboxAdData.uuid)) {
                googleInboxAdLoader.loadAd(inboxAdData.uuid, inboxAdData.contentUrl)
            }

            // The placeholder gets the same uuid, content URL and loader as the ready item would.
            MailListGoogleInboxAdItemPlaceholder(
                accountId = mailListItem.accountId,
                folderId = mailListItem.folderId,
                type = mailType,
                id = mailListItem.id,
                uid = inboxAdData.uuid,
                contentUrl = inboxAdData.contentUrl,
                googleInboxAdLoader = googleInboxAdLoader
            )
        }
    }
}
