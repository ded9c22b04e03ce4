/*
 * Flattens an EventPayloadData into its compact wire form. Event-level fields such as business
 * event type, content name and application area are copied straight into CompactPayload. Client
 * event data is converted piece by piece into generated representation DTOs and gathered in a
 * SubCompactPayload. The account, event type and interaction info supplied by the caller pass
 * through unchanged. Optional sections stay null when their source is absent, and empty message
 * and attachment lists become null.
 */
package com.meltarix.portal.android.mail.tracking2.internal.mapper

import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.AppUserInteractionInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.CloudInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.CloudListInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.FileInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.LayoutInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.ProductSalesInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.TechnicalEventInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.VariantInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.model.EventPayloadData

/**
 * defaultMediaCode applies only when premiumEvents is null or carries a null mediaCode.
 */
internal fun EventPayloadData.toCompactAppEventData(
    accountUuid: String?,
    eventType: String? = null,
    defaultMediaCode: String? = null,
    appUserInteractionInfo: AppUserInteractionInfoRepresentationV1? = null
): CompactPayload {
    val businessEventType: String = this.appEventData.eventData.businessEventType.value
    val contentName: String? = this.appEventData.eventData.contentName
    val applicationArea = this.appEventData.eventData.applicationArea.value

    val productSalesInfo = this.appEventData.clientEventData.productSalesInfo
    // Cloud info is produced only when cloud list info exists. Its folder type, layout and list
    // type are copied into a list-info wrapped in a cloud-info.
    val cloudInfo = this.appEventData.clientEventData.cloudListInfo?.let {
        CloudInfoRepresentationV1(
            CloudListInfoRepresentationV1(
                it.folderType,
                listLayout = it.listLayout,
                listType = it.listType
            )
        )
    }
    val mailListInfo = this.appEventData.clientEventData.mailListInfo?.toRepresentation()
    val affectedFilesInfo = this.appEventData.clientEventData.affectedFilesInfo
    // An empty message list maps to null rather than an empty list.
    val mailMessageInfoRepresentationList =
        this.appEventData.clientEventData.mailMessagesInfoList.toMailMessageInfoRepresentation()
            .takeIf { list -> list.isNotEmpty() }
    val premiumEvents = this.appEventData.clientEventData.premiumEvents
    val alertInfo = this.appEventData.clientEventData.alertInfo?.toRepresentation()
    // Premium events take precedence. When they are present, product name, offer id, SKU, funnel
    // id and entry point all come from them, and productSalesInfo is ignored. Otherwise
    // productSalesInfo supplies only the funnel entry point and partner name. For example, an
    // event that has both sources gets no partnerName.
    val productSalesInfoRepresentationV1 = premiumEvents?.let {
        ProductSalesInfoRepresentationV1(
            productName = it.productName,
            offerId = it.offerId,
            sku = it.sku,
            funnelId = it.funnelId,
            funnelEntryPoint = it.funnelEntryPoint
        )
    } ?: productSalesInfo?.let {
        ProductSalesInfoRepresentationV1(
            funnelEntryPoint = productSalesInfo.funnelEntryPoint,
            partnerName = it.partnerName
        )
    }

    // A non-null premium media code always wins over the caller's default.
    val mediaCode = premiumEvents?.mediaCode?.let { it } ?: defaultMediaCode
    val userSegment = this.appEventData.clientEventData.variantInfo?.userSegment
    val contentVariant = premiumEvents?.contentVariant

    // Layout info exists only for premium events.
    val layoutInfoRepresentationV1: LayoutInfoRepresentationV1? = premiumEvents?.let {
        it.toLayoutInfoRepresentation()
    }

    val smartInboxComponentInfoRepresentationV1 =
        this.appEventData.clientEventData.smartInboxComponentInfo?.toRepresentation()

    val technicalEventInfo =
        this.appEventData.clientEventData.technicalEventInfo?.let {
            TechnicalEventInfoRepresentationV1(
                name = it.name,
                requestor = it.requestor,
                requestedService = it.requestedService
            )
        }
    val affectedFilesInfoRepresentationV1 =
        affectedFilesInfo?.toRepresentation()

    // Besides the full affected-files representation, the count and total size are also copied
    // into their own fields of the sub-payload.
    val affectedItemsCount = affectedFilesInfo?.affectedItemsCount
    val affectedItemsTotalSize = affectedFilesInfo?.affectedItemsTotalSize

    // Attachments of all messages are concatenated in message order. Messages without attachments
    // add nothing, and an empty result becomes null further down.
    val attachmentsInfoList = mutableListOf<FileInfoRepresentationV1>()
    this.appEventData.clientEventData.mailMessagesInfoList.forEach { messageInfo ->
        attachmentsInfoList +=
            messageInfo.attachments?.toRepresentation().orEmpty()
    }

    // variantInfo is always created, even when both the user segment and the content variant are
    // null. The other sections stay null when their source is missing.
    val payload = SubCompactPayload(
        mediaCode = mediaCode,
        productSalesInfo = productSalesInfoRepresentationV1,
        cloudInfo = cloudInfo,
        mailListInfo = mailListInfo,
        mailMessagesInfo = mailMessageInfoRepresentationList,
        layoutInfo = layoutInfoRepresentationV1,
        alertInfo = alertInfo,
        smartInboxComponent = smartInboxComponentInfoRepresentationV1,
        affectedFiles = affectedFilesInfoRepresentationV1,
        affectedItemsCount = affectedItemsCount,
        affectedItemsTotalSize = affectedItemsTotalSize,
        variantInfo = VariantInfoRepresentationV1(userSegment, contentVariant),
        technicalEventInfo = technicalEventInfo,
        attachments = attachmentsInfoList.takeIf { it.isNotEmpty() }
    )

    // debugInfo is never set here, so it keeps its null default.
    return CompactPayload(
        businessEventType = businessEventType,
        contentName = contentName,
        eventType = eventType,
        appUserInteractionInfo = appUserInteractionInfo,
        payload = payload,
        applicationArea = applicationArea,
        accountUuid = accountUuid
    )
}
