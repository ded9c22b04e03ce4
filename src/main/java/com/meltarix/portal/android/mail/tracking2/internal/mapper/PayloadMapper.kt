/*
 * Converts the app's tracking event model, an EventPayloadData with its nested infos, into the
 * generated representation DTOs, and provides the Jackson ObjectMapper that turns them into JSON.
 * toAppEventDataRepresentation is the entry point: it reads each section of the event, hands
 * nested sections and lists to the extension mappers further down, and assembles one
 * AppEventDataRepresentationV1. The mapper and the tracking software descriptor are file-level
 * values shared by every call. The mapping functions only read their inputs and build new objects,
 * so they can be called in any order.
 */
package com.meltarix.portal.android.mail.tracking2.internal.mapper

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.cfg.MapperConfig
import com.fasterxml.jackson.databind.introspect.AnnotatedMethod
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.AccountSettingsRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.AlertInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.AlertItemRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.AppCloudSettingsRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.AppEventDataRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.AppSettingsRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.AppUserInteractionInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.ClientEventDataRepresentationV3
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.ClientFeatureRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.ClientInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.ClientSideMasterDataRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.CloudInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.CloudListInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.DeviceInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.FileInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.LayoutInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.MailListInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.MailMessageInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.MobileDeviceInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.PermissionRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.ProductSalesInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.ReachInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.SmartInboxComponentRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.SmartInboxOrderRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.SmartInboxShipmentRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.TechnicalEventInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.TrackingSoftwareRepresentationV2
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.UserHttpRequestRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.VariantInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.VisitInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.model.AffectedFilesInfo
import com.meltarix.portal.android.mail.tracking2.model.AlertInfo
import com.meltarix.portal.android.mail.tracking2.model.AttachmentsInfo
import com.meltarix.portal.android.mail.tracking2.model.EventPayloadData
import com.meltarix.portal.android.mail.tracking2.model.LoginReason
import com.meltarix.portal.android.mail.tracking2.model.MailListInfo
import com.meltarix.portal.android.mail.tracking2.model.MailMessageInfo
import com.meltarix.portal.android.mail.tracking2.model.PremiumEvents
import com.meltarix.portal.android.mail.tracking2.model.SmartInboxComponentInfo
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import java.math.BigDecimal

/**
 * Built once when the file loads, and the same instance is attached to every payload that
 * toAppEventDataRepresentation builds, so changing these values changes them for all events.
 */
private val trackingSoftwareRepresentation = TrackingSoftwareRepresentationV2(
    tswName = "direct", tswVersion = "2.0"
)
/**
 * The mapper is configured inside apply while it is being built, so every caller that uses it gets
 * both the null-omitting inclusion and the custom naming strategy below.
 */
internal val objectMapper: ObjectMapper = ObjectMapper().apply {
    // Null properties are left out of the JSON entirely. Fields this file always sets to null,
    // such as shipment ids, therefore never appear in the
    // payload.
    this.setSerializationInclusion(JsonInclude.Include.NON_NULL)
    // Jackson's default naming strips the "is" from boolean getters, so a getter isSupported()
    // would become "supported"; this strategy overrides only getter naming so such properties keep
    // their full method name in the JSON.
    this.setPropertyNamingStrategy(object : PropertyNamingStrategy() {

        // Covers both the primitive boolean class and the boxed java.lang.Boolean, so nullable
        // Boolean properties get the same treatment as non-null ones.
        val booleanTypes: List<Class<out Any?>?> = listOf(
            Boolean::class.java,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaObjectType,
            Boolean::class.javaPrimitiveType
        )

        // Both checks must hold: the return type must be a boolean type and the name must start
        // with "is". Any other getter, for example one returning a String, falls back to the base
        // implementation's name.
        override fun nameForGetterMethod(config: MapperConfig<*>, method: AnnotatedMethod, defaultName: String): String {
            return if (booleanTypes.contains(method.rawReturnType) && method.name.startsWith("is")) {
                method.name // preserve "is" prefix for boolean getters
            } else {
                val default = super.nameForGetterMethod(config, method, defaultName);
                default
            }
        }
    })
}

/**
 * Builds the complete app event payload from one EventPayloadData. Optional sections stay null
 * when their source is null and are then omitted by objectMapper.
 */
@Suppress("LongMethod", "ComplexMethod")
internal fun toAppEventDataRepresentation(
    data: EventPayloadData,
    source: String? = null,
    defaultMediaCode: String? = null,
): AppEventDataRepresentationV1 {
    val appEventData = data.appEventData
    val visitId = data.visitId
    val clientEventData = appEventData.clientEventData
    val affectedFilesInfo = clientEventData.affectedFilesInfo
    val premiumEvents = clientEventData.premiumEvents
    val userHttpRequestRepresentation = UserHttpRequestRepresentationV1(null)
    // The Double is turned into a BigDecimal through its string form, which keeps the short
    // decimal value. For example, 1500 ms gives 1.5, then "1.5", then exactly 1.5, whereas the
    // BigDecimal(Double) constructor would carry the full binary expansion of values such as 0.1.
    val start = BigDecimal((clientEventData.clientTimestamp / 1000.0).toString()) // divide by 1000 to get the timestamp in seconds
    val businessEventType = appEventData.eventData.businessEventType.value
    val softwareName = clientEventData.softwareName
    val softwareVersion = clientEventData.softwareVersion
    val applicationArea = appEventData.eventData.applicationArea.value
    val contentName = appEventData.eventData.contentName
    val pageType = appEventData.eventData.pageType.value
    val appEnvironment = clientEventData.appEnvironment
    val brand = clientEventData.brand.value
    val euConsentV2 = clientEventData.euConsentV2
    val connectionType = clientEventData.clientInfo.connectionType
    // The screen values are copied one to one, and the orientation enum is reduced to its value.
    // The clientOS field comes from the nested deviceInfo of clientInfo rather than from
    // clientInfo itself.
    val deviceOsInfoRepresentation = DeviceInfoRepresentationV1(
        screenHeight = clientEventData.clientInfo.screenHeight,
        screenWidth = clientEventData.clientInfo.screenWidth,
        screenPpi = clientEventData.clientInfo.screenPpi,
        clientOS = clientEventData.clientInfo.deviceInfo.clientOS,
        deviceLanguage = clientEventData.clientInfo.deviceLanguage,
        screenOrientation = clientEventData.clientInfo.screenOrientation.value
    )
    // Each map entry becomes one feature, with the key as its name and the value as isSupported,
    // in the map's iteration order. A null map leaves clientFeatures null, and an empty map gives
    // an empty list.
    val clientFeatureRepList = clientEventData.clientInfo.clientFeatures?.map {
        ClientFeatureRepresentationV1(name = it.key, isSupported = it.value)
    }
    val clientInfoRepresentation = ClientInfoRepresentationV1(
        deviceInfo = deviceOsInfoRepresentation,
        connectionType = connectionType,
        clientFeatures = clientFeatureRepList
    )
    // Only the user level is carried over from the master data. With no master data the whole
    // section stays null.
    val clientSideMasterDataRepresentation = clientEventData.clientSideMasterData?.let {
        ClientSideMasterDataRepresentationV1(
            userLevel = it.userLevel.value
        )
    }
    // The list details are wrapped in a CloudInfo only when cloudListInfo exists; otherwise
    // cloudInfo stays null.
    val cloudInfoRepresentationMailbox = clientEventData.cloudListInfo?.let {
        val cloudListInfoRepresentationV1 = CloudListInfoRepresentationV1(
            folderType = it.folderType,
            listLayout = it.listLayout,
            listType = it.listType
        )
        CloudInfoRepresentationV1(
            listInfo = cloudListInfoRepresentationV1
        )
    }
    val mailListInfoRepresentation = clientEventData.mailListInfo?.toRepresentation()
    // mailMessagesInfoList is read without a null check, so the result is always a list, and an
    // event without messages yields an empty list.
    val mailMessageInfoRepresentationList = clientEventData.mailMessagesInfoList.toMailMessageInfoRepresentation()
    val reachInfoRepresentation = ReachInfoRepresentationV1(agof = clientEventData.agofCategory)
    val uaid = clientEventData.uaId
    // The visit section is always present. Only the visit id comes from the event; the counter is
    // fixed here.
    val visitInfoRepresentation = VisitInfoRepresentationV1(
        visitId = visitId,
        visitEventCounter = -1
    )
    val alertInfoRepresentationV1 = clientEventData.alertInfo?.toRepresentation()
    // When premiumEvents is present it alone fills the sales info, and
    // clientEventData.productSalesInfo is ignored even if set. The elvis fallback runs only when
    // premiumEvents is null, because the constructor call inside let never returns null.
    val productSalesInfoRepresentation = premiumEvents?.let {
        ProductSalesInfoRepresentationV1(
            productName = it.productName,
            offerId = it.offerId,
            sku = it.sku,
            funnelId = it.funnelId,
            funnelEntryPoint = it.funnelEntryPoint
        )
    } ?: clientEventData.productSalesInfo?.let {
        ProductSalesInfoRepresentationV1(
            funnelEntryPoint = it.funnelEntryPoint,
            partnerName = it.partnerName
        )
    }
    // Built unconditionally, even when both sources are null, so variantInfo itself is never a
    // null property.
    val variantInfoRepresentation = VariantInfoRepresentationV1(
        userSegment = clientEventData.variantInfo?.userSegment,
        contentVariant = premiumEvents?.contentVariant
    )
    // Layout info exists only for premium events; see toLayoutInfoRepresentation for how its
    // counts are parsed.
    val layoutInfoRepresentationV1 = premiumEvents?.toLayoutInfoRepresentation()
    val smartInboxComponentRepresentationV1 = clientEventData.smartInboxComponentInfo?.toRepresentation()
    val technicalEventInfoRepresentation = clientEventData.technicalEventInfo?.let {
        TechnicalEventInfoRepresentationV1(
            name = it.name,
            requestor = it.requestor,
            requestedService = it.requestedService
        )
    }

    // The when is used as an expression over the enum plus null, so adding a LoginReason constant
    // stops compilation here until a matching branch is added.
    val loginReason = when (clientEventData.loginReason) {
        LoginReason.APPINSTALLED -> ClientEventDataRepresentationV3.LoginReason.APPINSTALLED
        LoginReason.ACCOUNTADDED -> ClientEventDataRepresentationV3.LoginReason.ACCOUNTADDED
        LoginReason.RELOGIN -> ClientEventDataRepresentationV3.LoginReason.RELOGIN
        LoginReason.WEBLOGIN -> ClientEventDataRepresentationV3.LoginReason.WEBLOGIN
        null -> null
    }

    // The two counts passed below are read from affectedFilesInfo directly, so they are sent even
    // when its file list is null.
    val affectedFilesRepresentation = affectedFilesInfo?.toRepresentation()

    val clientEventDataRepresentation = ClientEventDataRepresentationV3(
        clientTimestamp = start,
        businessEventType = businessEventType,
        userHttpRequest = userHttpRequestRepresentation,
        clientInfo = clientInfoRepresentation,
        productSalesInfo = productSalesInfoRepresentation,
        cloudInfo = cloudInfoRepresentationMailbox,
        mailListInfo = mailListInfoRepresentation,
        mailMessagesInfo = mailMessageInfoRepresentationList,
        appEnvironment = appEnvironment,
        softwareName = softwareName,
        softwareVersion = softwareVersion,
        applicationArea = applicationArea,
        contentName = contentName,
        pageType = pageType,
        brand = brand,
        loginReason = loginReason,
        layoutInfo = layoutInfoRepresentationV1,
        alertInfo = alertInfoRepresentationV1,
        smartInboxComponent = smartInboxComponentRepresentationV1,
        reachInfo = reachInfoRepresentation,
        affectedFiles = affectedFilesRepresentation,
        affectedItemsCount = affectedFilesInfo?.affectedItemsCount,
        affectedItemsTotalSize = affectedFilesInfo?.affectedItemsTotalSize,
        trackingSoftware = trackingSoftwareRepresentation,
        variantInfo = variantInfoRepresentation,
        visitInfo = visitInfoRepresentation,
        technicalEventInfo = technicalEventInfoRepresentation,
        uaId = uaid,
        euConsentV2 = euConsentV2,
        clientSideMasterData = clientSideMasterDataRepresentation
    )

    val screenViewId = data.screenViewId

    // mobileDeviceInfo is read without a null check; let here only scopes the copy of its fields.
    val deviceInfoRep = data.mobileDeviceInfo.let {
        MobileDeviceInfoRepresentationV1(
            deviceCode = it.deviceCode,
            deviceModel = it.deviceModel,
            osApiLevel = it.osApiLevel,
            clientOSVersion = it.clientOSVersion,
            maId = it.maId
        )
    }

    // Prefers the premium event's media code and falls back to the caller's default. The fallback
    // also applies when premiumEvents exists but its mediaCode is null.
    val mediaCode = premiumEvents?.mediaCode ?: defaultMediaCode

    val accountSettingsData = data.accountSettingsData

    // Because the mapping uses ordinal, reordering or inserting constants in the one inbox enum
    // silently changes which status is sent. A fifth constant reaches the else branch and throws
    // NoWhenBranchMatchedException, which aborts building the whole payload.
    val accountSettingsRepresentationV1 = AccountSettingsRepresentationV1(
        hasAccountImage = accountSettingsData.hasAccountImage,
        // mapped by declaration order of the one inbox state
        oneinboxStatus = when (accountSettingsData.oneInbox.ordinal) {
            0 -> AccountSettingsRepresentationV1.OneinboxStatus.ACTIVATED
            1 -> AccountSettingsRepresentationV1.OneinboxStatus.DEACTIVATED
            2 -> AccountSettingsRepresentationV1.OneinboxStatus.UNAVAILABLE
            3 -> AccountSettingsRepresentationV1.OneinboxStatus.PERMISSIONUNKNOWN
            else -> throw NoWhenBranchMatchedException()
        }
    )

    // Cloud settings are optional, and their three fields are copied unchanged when present.
    val appCloudSettingsRepresentation = data.appSettings.cloudSettings?.let {
        AppCloudSettingsRepresentationV1(
            autoFileUpload = it.autoFileUpload,
            foldersFoundCount = it.foldersFoundCount,
            foldersActivatedCount = it.foldersActivatedCount
        )
    }
    val appSettingsRepresentationV1 = AppSettingsRepresentationV1(
        accountCount = data.appSettings.accountCount,
        permissions = data.appSettings.permissions.map {
            PermissionRepresentationV1(
                name = it.name, isGranted = it.isGranted
            )
        },
        cloudSettings = appCloudSettingsRepresentation
    )

    // The caller's source becomes eventType, and a null source leaves it out of the JSON.
    return AppEventDataRepresentationV1(
        clientEventData = clientEventDataRepresentation,
        screenViewId = screenViewId,
        mobileDeviceInfo = deviceInfoRep,
        eventType = source,
        mediaCode = mediaCode,
        accountSettings = accountSettingsRepresentationV1,
        appSettings = appSettingsRepresentationV1
    )
}

/**
 * The counts arrive as strings and are parsed here. "3" becomes 3, while a null or non-numeric
 * value such as "abc" becomes null and is dropped from the payload.
 */
internal fun PremiumEvents.toLayoutInfoRepresentation() = LayoutInfoRepresentationV1(
    contentLayout = contentLayout,
    subContentCount = subContentCount?.toIntOrNull(),
    subContentIndex = subContentIndex?.toIntOrNull()
)

/**
 * Maps the messages one to one, keeping their order. A message with null attachments keeps
 * attachments null.
 */
internal fun List<MailMessageInfo>.toMailMessageInfoRepresentation() = map {
    MailMessageInfoRepresentationV1(
        mailId = it.mailId,
        isUnread = it.isUnread,
        isFavorite = it.isFavorite,
        hasAttachments = it.hasAttachments,
        tdCheckerId = it.tdCheckerId,
        tdSenderId = it.tdSenderId,
        schemaOrgPropertiesDisplayed = it.schemaOrgPropertiesDisplayed,
        attachments = it.attachments?.toRepresentation()
    )
}

/**
 * Orders and their shipments are mapped in list order, and only carrier and tracking states are
 * taken from each shipment.
 */
internal fun SmartInboxComponentInfo.toRepresentation() = SmartInboxComponentRepresentationV1(
    type = type,
    orders = smartInboxOrderInfos.map { order ->
        SmartInboxOrderRepresentationV1(
            id = order.id,
            position = order.position,
            unreadMailCount = order.unreadMailCount,
            shipments = order.shipments.map { shipment ->
                SmartInboxShipmentRepresentationV1(
                    id = null,
                    carrier = shipment.carrier,
                    trackingState = shipment.trackingState,
                    trackingStateDetailed = shipment.trackingStateDetailed
                )
            }
        )
    }
)

/**
 * A null attachments list returns null rather than an empty list, so the field is omitted. An
 * empty list maps to an empty list and is still serialized.
 */
internal fun AttachmentsInfo.toRepresentation() = attachments?.map {
    FileInfoRepresentationV1(
        fileType = it.fileType,
        nameSuffix = it.nameSuffix,
        xsize = it.xsize
    )
}

/**
 * A field-for-field copy of the mail list counters and types.
 */
internal fun MailListInfo.toRepresentation() = MailListInfoRepresentationV1(
    listType = listType,
    folderType = folderType,
    mailItemCount = mailItemCount,
    unreadCount = unreadCount,
    renderedCount = renderedCount,
    inboxAdCount = inboxAdCount
)

/**
 * Maps affected files the same way as attachments. A null list gives null, and the item count and
 * total size are handled separately by the caller.
 */
internal fun AffectedFilesInfo.toRepresentation() = affectedFiles?.map {
    FileInfoRepresentationV1(
        fileType = it.fileType,
        nameSuffix = it.nameSuffix,
        xsize = it.xsize
    )
}

/**
 * A missing componentName is sent as an empty string instead of being omitted. componentStatus is
 * matched by constant name through valueOf, which throws IllegalArgumentException if the generated
 * enum has no constant with that name.
 */
internal fun UserInteractionInfo.toRepresentation() = AppUserInteractionInfoRepresentationV1(
    componentPath = componentPath,
    componentName = componentName ?: "",
    componentVariant = componentVariant,
    componentLabel = componentLabel,
    componentBadge = componentBadge,
    componentStatus = componentStatus?.let { AppUserInteractionInfoRepresentationV1.ComponentStatus.valueOf(it.name) },
    targetUrl = targetUrl,
    componentResultState = componentResultState,
    userAction = userAction,
    userActionObject = userActionObject
)

/**
 * Each alert item is copied field by field in list order. A null alertItems stays null, while the
 * counts are copied as they are.
 */
internal fun AlertInfo.toRepresentation() = AlertInfoRepresentationV1(
    alertItems = alertItems?.map {
        AlertItemRepresentationV1(
            alertName = it.alertName,
            alertLabel = it.alertLabel,
            alertType = it.alertType,
            alertUpdateTimestamp = it.alertUpdateTimestamp,
            alertState = it.alertState,
            alertCategory = it.alertCategory
        )
    },
    alertCount = alertCount,
    alertUnreadCount = alertUnreadCount
)
