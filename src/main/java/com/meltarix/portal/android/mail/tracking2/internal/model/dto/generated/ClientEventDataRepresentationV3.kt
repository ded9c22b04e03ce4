/*
 * Represents one client tracking event as an immutable Kotlin data class that Jackson maps to and
 * from JSON. Each property has @JsonProperty on its constructor parameter, used when building the
 * object from JSON, and @get:JsonProperty on its getter, used when writing it out, so both
 * directions use the same key. Only clientTimestamp and businessEventType are non-null with no
 * default. Every other property is nullable and defaults to null, so a caller fills in only the
 * blocks that fit the event. The nested LoginReason enum holds the fixed set of strings allowed
 * for loginReason.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonValue
import java.math.BigDecimal

/**
 * As a data class, equals, hashCode and copy cover every constructor property. Two events are
 * therefore equal only when all blocks match, and copy(loginReason = LoginReason.RELOGIN) keeps
 * the rest unchanged. clientTimestamp is a BigDecimal, which holds the JSON decimal without binary
 * floating-point rounding. For the four list properties, null and an empty list are separate
 * states. affectedItemsTotalSize is a Long, so a total above Int.MAX_VALUE still fits. A key
 * renamed in one annotation of a pair must be renamed in the other, or reading and writing would
 * disagree.
 */
data class ClientEventDataRepresentationV3(
    @JsonProperty("clientTimestamp")
    @get:JsonProperty("clientTimestamp")
    val clientTimestamp: BigDecimal,
    @JsonProperty("businessEventType")
    @get:JsonProperty("businessEventType")
    val businessEventType: String,
    @JsonProperty("userHttpRequest")
    @get:JsonProperty("userHttpRequest")
    val userHttpRequest: UserHttpRequestRepresentationV1? = null,
    @JsonProperty("loginReason")
    @get:JsonProperty("loginReason")
    val loginReason: ClientEventDataRepresentationV3.LoginReason? = null,
    @JsonProperty("clientInfo")
    @get:JsonProperty("clientInfo")
    val clientInfo: ClientInfoRepresentationV1? = null,
    @JsonProperty("clientSideMasterData")
    @get:JsonProperty("clientSideMasterData")
    val clientSideMasterData: ClientSideMasterDataRepresentationV1? = null,
    @JsonProperty("legacyUserIds")
    @get:JsonProperty("legacyUserIds")
    val legacyUserIds: LegacyUserIdRepresentationV1? = null,
    @JsonProperty("processInfo")
    @get:JsonProperty("processInfo")
    val processInfo: ProcessInfoRepresentationV1? = null,
    @JsonProperty("legacyParameters")
    @get:JsonProperty("legacyParameters")
    val legacyParameters: LegacyParametersRepresentationV1? = null,
    @JsonProperty("productSalesInfo")
    @get:JsonProperty("productSalesInfo")
    val productSalesInfo: ProductSalesInfoRepresentationV1? = null,
    @JsonProperty("campaigns")
    @get:JsonProperty("campaigns")
    val campaigns: List<CampaignRepresentationV1>? = null,
    @JsonProperty("cloudInfo")
    @get:JsonProperty("cloudInfo")
    val cloudInfo: CloudInfoRepresentationV1? = null,
    @JsonProperty("mailListInfo")
    @get:JsonProperty("mailListInfo")
    val mailListInfo: MailListInfoRepresentationV1? = null,
    @JsonProperty("mailMessagesInfo")
    @get:JsonProperty("mailMessagesInfo")
    val mailMessagesInfo: List<MailMessageInfoRepresentationV1>? = null,
    @JsonProperty("teasersInfo")
    @get:JsonProperty("teasersInfo")
    val teasersInfo: TeasersBlockInfoRepresentationV1? = null,
    @JsonProperty("searchInfo")
    @get:JsonProperty("searchInfo")
    val searchInfo: SearchInfoRepresentationV1? = null,
    @JsonProperty("teaserItem")
    @get:JsonProperty("teaserItem")
    val teaserItem: TeaserItemRepresentationV1? = null,
    @JsonProperty("layoutInfo")
    @get:JsonProperty("layoutInfo")
    val layoutInfo: LayoutInfoRepresentationV1? = null,
    @JsonProperty("alertInfo")
    @get:JsonProperty("alertInfo")
    val alertInfo: AlertInfoRepresentationV1? = null,
    @JsonProperty("notificationInfo")
    @get:JsonProperty("notificationInfo")
    val notificationInfo: NotificationInfoRepresentationV1? = null,
    @JsonProperty("editorialInfo")
    @get:JsonProperty("editorialInfo")
    val editorialInfo: EditorialInfoRepresentationV1? = null,
    @JsonProperty("videoInfo")
    @get:JsonProperty("videoInfo")
    val videoInfo: VideoInfoRepresentationV1? = null,
    @JsonProperty("smartInboxComponent")
    @get:JsonProperty("smartInboxComponent")
    val smartInboxComponent: SmartInboxComponentRepresentationV1? = null,
    @JsonProperty("reachInfo")
    @get:JsonProperty("reachInfo")
    val reachInfo: ReachInfoRepresentationV1? = null,
    @JsonProperty("designInfo")
    @get:JsonProperty("designInfo")
    val designInfo: DesignInfoRepresentationV1? = null,
    @JsonProperty("affectedFiles")
    @get:JsonProperty("affectedFiles")
    val affectedFiles: List<FileInfoRepresentationV1>? = null,
    @JsonProperty("affectedItemsCount")
    @get:JsonProperty("affectedItemsCount")
    val affectedItemsCount: Int? = null,
    @JsonProperty("affectedItemsTotalSize")
    @get:JsonProperty("affectedItemsTotalSize")
    val affectedItemsTotalSize: Long? = null,
    @JsonProperty("trackingSoftware")
    @get:JsonProperty("trackingSoftware")
    val trackingSoftware: TrackingSoftwareRepresentationV2? = null,
    @JsonProperty("variantInfo")
    @get:JsonProperty("variantInfo")
    val variantInfo: VariantInfoRepresentationV1? = null,
    @JsonProperty("visitInfo")
    @get:JsonProperty("visitInfo")
    val visitInfo: VisitInfoRepresentationV1? = null,
    @JsonProperty("technicalEventInfo")
    @get:JsonProperty("technicalEventInfo")
    val technicalEventInfo: TechnicalEventInfoRepresentationV1? = null,
    @JsonProperty("thirdPartyParameters")
    @get:JsonProperty("thirdPartyParameters")
    val thirdPartyParameters: List<ThirdPartyParameterRepresentationV1>? = null,
    @JsonProperty("uaId")
    @get:JsonProperty("uaId")
    val uaId: String? = null,
    @JsonProperty("euConsentV2")
    @get:JsonProperty("euConsentV2")
    val euConsentV2: String? = null,
    @JsonProperty("contentLanguage")
    @get:JsonProperty("contentLanguage")
    val contentLanguage: String? = null,
    @JsonProperty("appEnvironment")
    @get:JsonProperty("appEnvironment")
    val appEnvironment: String? = null,
    @JsonProperty("softwareName")
    @get:JsonProperty("softwareName")
    val softwareName: String? = null,
    @JsonProperty("softwareVersion")
    @get:JsonProperty("softwareVersion")
    val softwareVersion: String? = null,
    @JsonProperty("applicationArea")
    @get:JsonProperty("applicationArea")
    val applicationArea: String? = null,
    @JsonProperty("contentName")
    @get:JsonProperty("contentName")
    val contentName: String? = null,
    @JsonProperty("pageType")
    @get:JsonProperty("pageType")
    val pageType: String? = null,
    @JsonProperty("brand")
    @get:JsonProperty("brand")
    val brand: String? = null,
    @JsonProperty("contentCountry")
    @get:JsonProperty("contentCountry")
    val contentCountry: String? = null
) {
    /**
     * Values: APPINSTALLED,ACCOUNTADDED,NEWREGISTRATION,RELOGIN,WEBLOGIN
     */
    enum class LoginReason(@get:JsonValue
    val value: String) {
        @JsonProperty("APPINSTALLED") APPINSTALLED("APPINSTALLED"),
        @JsonProperty("ACCOUNTADDED") ACCOUNTADDED("ACCOUNTADDED"),
        @JsonProperty("NEWREGISTRATION") NEWREGISTRATION("NEWREGISTRATION"),
        @JsonProperty("RELOGIN") RELOGIN("RELOGIN"),
        @JsonProperty("WEBLOGIN") WEBLOGIN("WEBLOGIN"),
    };
}
