/*
 * Maps a page of mail-list rows to display items and picks the virtual folders to show beside
 * them. Per-mail side data (attachments, trusted images, discount offers, schema.org mails) is
 * fetched once for all ids, then passed into createMailItem for each email row. Ad rows are
 * matched to loaded inbox ads by uuid, and rows of any other type are reported and left as null.
 * The returned list keeps the order and size of the entities, so it can hold null entries.
 */
package com.meltarix.portal.mail.maillist.usecase

import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.InboxAdData
import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.InboxAdImageEntity
import com.meltarix.portal.android.mail.advertising.domain.model.ad_properties.PibaAdProperties
import com.meltarix.portal.android.mail.advertising.domain.model.inboxad.InboxAdWithImages
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.data.MailListAdItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MessageType
import com.meltarix.portal.ui.maillist.oneinbox.MailListVirtualFolderItem

suspend fun CollectMailListUseCase.createCombinedItems(
  entities: List<MailListEntity>,
  inboxAds: List<InboxAdWithImages>,
  virtualFolders: List<MailListVirtualFolderItem>?,
  parameters: CreateFlowParameters,
  source: CreateFlowParameters
): Pair<List<MailListItem?>, List<MailListVirtualFolderItem>> {
  val accountUuid = parameters.accountUuid
  val representation = parameters.mailListRepresentation
  // The name is resolved only when both the representation and the account UUID exist; a null name
  // also turns off discount offers below.
  val folderEnglishName = if (representation != null && accountUuid != null) {
    mailListModuleAdapter.getFolderEnglishName(representation.type, accountUuid)
  } else {
    null
  }
  // Lists that are not a Folder pass the Invalid folder id.
  val targetFolderId = if (source.list is Folder) {
    source.list.folderId
  } else {
    Folder.Invalid.folderId
  }
  trustedImageVisibilityDefiner.onMailListCollect(targetFolderId, folderEnglishName, entities)
  val mailIds = entities.map { it.id }
  val attachmentInfoList = mailListRepo.getNonInlineAttachmentsForMails(mailIds).filterEncrypted()
  val trustedDialogImages = mailListRepo.getTrustedDialogImageUrls(mailIds)
  // Offers are loaded only for a known folder name that the adapter allows; otherwise an empty map
  // is passed, so createMailItem gets no offers.
  val trustedDiscountOffers = if (folderEnglishName != null && mailListModuleAdapter.shouldShowTrustedDiscountOffersInFolder(folderEnglishName)) {
    mailListRepo.getTrustedDialogDiscountOffers(mailIds)
  } else {
    emptyMap()
  }
  val mailsWithSchemaOrgData = mailListRepo.getSchemaOrgMails(mailIds)
  // The One Inbox state is read from the flow's current value, keyed by accountId, and only for
  // the general smart folder; other folder types get null.
  val oneInboxState = if (parameters.folderType is FolderType.SmartFolder.General) {
    val userIdStateMap = oneInboxRepository.userIdOneInboxStateMapFlow.value
    userIdStateMap[parameters.accountId]
  } else {
    null
  }
  // Virtual folders are only shown in the general smart folder when One Inbox is enabled
  val safeVirtualFolders = if (oneInboxState != null && oneInboxState.isOneInboxFeatureEnabled) {
    virtualFolders
  } else {
    null
  }
  // Only folders with unread mail are kept; for example, counts 0 and 3 keep one folder. A null
  // input gives an empty list.
  val mappedVirtualFolders = safeVirtualFolders?.filter {
    it.newMessages > 0
  } ?: emptyList()

  val mappedEntities = entities.map { entity ->
    val mailType = entity.mailType
    when {
      MessageType.isEmail(mailType) -> {
        createMailItem(
          entity,
          attachmentInfoList,
          trustedDialogImages,
          trustedDiscountOffers,
          mailsWithSchemaOrgData
        )
      }
      MessageType.isInboxAd(mailType) || mailType == "emailNews" || mailType == "premium" -> {
        // The first ad whose uuid equals remoteMailUid wins. The safe cast skips ads that are not
        // InboxAdData, so the hard cast inside let cannot fail. With no match, the item is null.
        inboxAds.firstOrNull {
          (it.adData as? InboxAdData)?.uuid == entity.remoteMailUid
        }?.let {
          val data = it.adData as InboxAdData
          MailListAdItem(
            entity.id,
            entity.accountId,
            entity.folderId,
            entity.mailType,
            data.uuid,
            data.optoutUrl,
            data.iconUrl,
            data.subject,
            data.preview,
            data.isRead,
            data.sender,
            data.avatarIconUri,
            0,
            data.isFallback,
            it.images.filterIsInstance<InboxAdImageEntity>()
          )
        }
      }
      // The google and meta branches build the same properties; only the mailType passed to
      // createAdItem differs.
      mailType == "google" -> {
        inboxAds.firstOrNull {
          (it.adData as? InboxAdData)?.uuid == entity.remoteMailUid
        }?.let {
          val data = it.adData as InboxAdData
          programmaticInboxAdLoaderWrapper.createAdItem(
            mailType,
            PibaAdProperties(
              entity.accountId,
              entity.folderId,
              entity.mailType,
              entity.id,
              data.uuid,
              data.contentUrl,
              data.showVisuals,
              entity.isUnread
            )
          )
        }
      }
      mailType == "meta" -> {
        inboxAds.firstOrNull {
          (it.adData as? InboxAdData)?.uuid == entity.remoteMailUid
        }?.let {
          val data = it.adData as InboxAdData
          programmaticInboxAdLoaderWrapper.createAdItem(
            mailType,
            PibaAdProperties(
              entity.accountId,
              entity.folderId,
              entity.mailType,
              entity.id,
              data.uuid,
              data.contentUrl,
              data.showVisuals,
              entity.isUnread
            )
          )
        }
      }
      else -> {
        // The problem is reported instead of thrown, so one bad row yields a null item and the
        // rest of the list still builds.
        mailListModuleAdapter.submitHandledCrash(
          IllegalArgumentException("Unsupported mail type"),
          "Unsupported mail type: $mailType"
        )
        null
      }
    }
  }
  return mappedEntities to mappedVirtualFolders
}
