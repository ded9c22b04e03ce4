/*
 * Carries the client-side context sent with one tracking event, such as request, timestamp,
 * software, brand and consent data, along with optional per-feature info blocks, and acts as a
 * TrackingDataSource.
 */
package com.meltarix.portal.android.mail.tracking2.model

/**
 * Only thirdPartyPartnerInfo has a default (null), so every other argument, nullable ones
 * included, must be passed explicitly.
 */
@Suppress("LongParameterList")
data class ClientEventData(
    val userHttpRequest: UserHttpRequest,
    val clientTimestamp: Long,
    val softwareName: String,
    val softwareVersion: String,
    val appEnvironment: String,
    val brand: Tracking2Brand,
    val euConsentV2: String?,
    val uaId: String,
    val clientInfo: ClientInfoData,
    val clientSideMasterData: ClientSideMasterData?,
    val mailMessagesInfoList: List<MailMessageInfo>,
    val cloudListInfo: CloudListInfo?,
    val mailListInfo: MailListInfo?,
    val agofCategory: String,
    val alertInfo: AlertInfo?,
    val productSalesInfo: ProductSalesInfo?,
    val premiumEvents: PremiumEvents?,
    val smartInboxComponentInfo: SmartInboxComponentInfo?,
    val thirdPartyPartnerInfo: Any? = null,
    val technicalEventInfo: TechnicalEventInfo?,
    val loginReason: LoginReason?,
    val affectedFilesInfo: AffectedFilesInfo?,
    val variantInfo: VariantInfo?
) : TrackingDataSource
