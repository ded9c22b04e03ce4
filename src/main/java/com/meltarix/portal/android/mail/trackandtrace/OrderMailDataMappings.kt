/*
 * Bundles lookup tables for mail data: a set of mail ids, mails keyed by uuid, and attachments,
 * image URLs and discount offers grouped by Long mail id.
 */
package com.meltarix.portal.android.mail.trackandtrace

import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.database.room.entities.TrustedDialogDiscountOfferEntity

data class OrderMailDataMappings(
    val schemaOrgMailIds: Set<Long>,
    val mailsByUuids: Map<String, MailEntity>,
    val attachmentsByMailId: Map<Long, List<AttachmentEntity>>,
    val trustedDialogImageUrlsByMailId: Map<Long, List<String>>,
    val trustedDialogDiscountOffersByMailId: Map<Long, List<TrustedDialogDiscountOfferEntity>>
)
