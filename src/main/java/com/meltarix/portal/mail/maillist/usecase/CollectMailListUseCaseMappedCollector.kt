/*
 * Turns each emitted list of mail list entities into mail list items, after first passing the list
 * to trustedImageVisibilityDefiner. The entity ids drive batch lookups in mailListRepo for
 * non-inline attachments, schema-org mails, trusted image URLs and, in folders that allow them,
 * discount offers. Each entity then becomes an item through useCase.createMailItem with those
 * results.
 */
package com.meltarix.portal.mail.maillist.usecase

import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.model.Folder
import kotlinx.coroutines.flow.FlowCollector

class CollectMailListUseCaseMappedCollector(
    private val downstream: FlowCollector<List<MailListMailItem>>,
    private val useCase: CollectMailListUseCase,
    private val parameters: CreateFlowParameters,
) : FlowCollector<List<MailListEntity>> {

    override suspend fun emit(value: List<MailListEntity>) {
        val mailListModuleAdapter = useCase.mailListModuleAdapter
        val mailListRepo = useCase.mailListRepo
        val accountUuid = parameters.accountUuid
        // Null when mailListRepresentation or the account uuid is null, which also turns off
        // discount offers below.
        val folderEnglishName =
            parameters.mailListRepresentation?.let {
                accountUuid?.let { uuid -> mailListModuleAdapter.getFolderEnglishName(it.type, uuid) }
            }
        useCase.trustedImageVisibilityDefiner
            .onMailListCollect((parameters.list as? Folder)?.folderId ?: Folder.Invalid.folderId, folderEnglishName, value)

        val ids: List<Long> = value.map { it.id }
        val nonInlineAttachments = mailListRepo.getNonInlineAttachmentsForMails(ids).filterEncrypted()
        val schemaOrg = mailListRepo.getSchemaOrgMails(ids)
        val trustedUrls = mailListRepo.getTrustedDialogImageUrls(ids)
        val trustedDiscountOffers =
            if (folderEnglishName != null && mailListModuleAdapter.shouldShowTrustedDiscountOffersInFolder(folderEnglishName)) {
                mailListRepo.getTrustedDialogDiscountOffers(ids)
            } else {
                emptyMap()
            }
        downstream.emit(
            value.map { useCase.createMailItem(it, nonInlineAttachments, trustedUrls, trustedDiscountOffers, schemaOrg) },
        )
    }
}
