/*
 * Builds the shared client event data block of a tracking payload and sets it on the builder as
 * one ClientEventData. It combines three kinds of values: fixed ones (software name, version,
 * environment, delivery layer), ones from the module adapter (brand, client info, uaId, and the
 * per-account consent string and user level), and sections taken from whichever concrete event
 * subtype was passed. Each event-specific section is read through a safe cast. An event type that
 * lacks a section leaves that field null, or leaves the mail message list empty.
 */
package com.meltarix.portal.android.mail.tracking2.internal.enricher

import com.meltarix.portal.android.lib.util.TimeProvider
import com.meltarix.portal.android.mail.tracking2.PayloadBuilder
import com.meltarix.portal.android.mail.tracking2.PayloadEnricher
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter
import com.meltarix.portal.android.mail.tracking2.event.ExposeEvent
import com.meltarix.portal.android.mail.tracking2.event.ScreenViewEvent
import com.meltarix.portal.android.mail.tracking2.event.TechnicalEvent
import com.meltarix.portal.android.mail.tracking2.event.TrackingEvent
import com.meltarix.portal.android.mail.tracking2.event.UserEvent
import com.meltarix.portal.android.mail.tracking2.model.AffectedFilesInfo
import com.meltarix.portal.android.mail.tracking2.model.AlertInfo
import com.meltarix.portal.android.mail.tracking2.model.ClientEventData
import com.meltarix.portal.android.mail.tracking2.model.ClientInfoData
import com.meltarix.portal.android.mail.tracking2.model.ClientSideMasterData
import com.meltarix.portal.android.mail.tracking2.model.CloudListInfo
import com.meltarix.portal.android.mail.tracking2.model.MailListInfo
import com.meltarix.portal.android.mail.tracking2.model.PremiumEvents
import com.meltarix.portal.android.mail.tracking2.model.ProductSalesInfo
import com.meltarix.portal.android.mail.tracking2.model.SmartInboxComponentInfo
import com.meltarix.portal.android.mail.tracking2.model.TechnicalEventInfo
import com.meltarix.portal.android.mail.tracking2.model.Tracking2Brand
import com.meltarix.portal.android.mail.tracking2.model.UserHttpRequest
import com.meltarix.portal.android.mail.tracking2.model.UserLevel
import kotlin.text.Regex

/**
 * Enriches payload with global event data.
 *
 * @property moduleAdapter adapter used to retrieve event data.
 */
internal class ClientEventDataEnricher(
    private val moduleAdapter: Tracking2ModuleAdapter,
    timeProvider: TimeProvider
) : PayloadEnricher {

    companion object {

        /**
         * Sent as agofCategory with every event, whatever its type.
         */
        private const val DELIVERY_LAYER = "97"

        val APP_VERSION_REGEX = Regex("\\d+(\\.\\d+){0,2}")
    }

    override suspend fun enrich(accountKey: String?, trackingEvent: TrackingEvent, payloadBuilder: PayloadBuilder) {
        val appVersion = "9.21.2"
        // If the version does not match, require throws IllegalArgumentException with the version
        // in its message, before anything is set on the builder.
        require(APP_VERSION_REGEX.matches(appVersion)) { "Invalid software version format: $appVersion" }

        // Each cast yields null unless the event is of that type, so the fallback chains below
        // pick the first subtype the event actually is.
        val screenViewEvent = trackingEvent as? ScreenViewEvent
        val exposeEvent = trackingEvent as? ExposeEvent
        val userEvent = trackingEvent as? UserEvent
        val technicalEvent = trackingEvent as? TechnicalEvent

        val userHttpRequest = UserHttpRequest()
        // Taken from the wall clock when enrich runs, in milliseconds.
        val timeStamp: Long = System.currentTimeMillis()
        val tenantId: String = "com.mail.mobile.android.mail"
        val softwareVersion: String = "9.21.2"
        val softwareVariant: String = "androidapp"
        val appBrand: Tracking2Brand = moduleAdapter.appBrand
        val clientInfoData: ClientInfoData = moduleAdapter.clientInfo
        // The consent string and the user level are looked up only when an account key is present.
        // With a null key, both euConsentV2 and clientSideMasterData stay null.
        val tcfString: String? = accountKey?.let { moduleAdapter.getTcString(it) }
        val uiId: String = moduleAdapter.uaId
        val partnerInfoString: ClientSideMasterData? = accountKey?.let {
            ClientSideMasterData(
                userLevel = if (moduleAdapter.isPayMailer(accountKey)) {
                    UserLevel.PAYMAIL
                } else {
                    UserLevel.FREE
                }
            )
        }
        // A user event is checked before an expose event, and every other event type gets an empty
        // list, so this field is never null.
        val mailMessagesInfoList = when {
            userEvent != null -> userEvent.mailMessagesInfoList
            exposeEvent != null -> exposeEvent.mailMessagesInfoList
            else -> emptyList()
        }
        // The fallback order differs per field: cloud list info prefers the screen view event,
        // while mail list info prefers the user event. The order only matters for an event that is
        // of more than one of these types.
        val cloudListInfo: CloudListInfo? = screenViewEvent?.cloudListInfo
            ?: exposeEvent?.cloudListInfo
            ?: userEvent?.cloudListInfo
        val mailListInfo: MailListInfo? = userEvent?.mailListInfo
            ?: exposeEvent?.mailListInfo
            ?: screenViewEvent?.mailListInfo
        val deliveryLayer: String = DELIVERY_LAYER
        val alertInfo: AlertInfo? = userEvent?.alertInfo
            ?: exposeEvent?.alertInfo
        val productSalesInfo: ProductSalesInfo? = userEvent?.productSalesInfo
            ?: exposeEvent?.productSalesInfo
        // Screen view events expose this section as premium, while the other three subtypes call
        // it premiumEvents.
        val premiumEvents: PremiumEvents? = screenViewEvent?.premium
            ?: userEvent?.premiumEvents
            ?: exposeEvent?.premiumEvents
            ?: technicalEvent?.premiumEvents
        val smartInboxComponentInfo: SmartInboxComponentInfo? = userEvent?.smartInboxComponentInfo
            ?: exposeEvent?.smartInboxComponentInfo
        // Only technical events carry this section, and only expose and user events carry affected
        // files, with expose checked first.
        val technicalEventDetailInfo: TechnicalEventInfo? = technicalEvent?.technicalEventInfo
        val affectedFilesInfo: AffectedFilesInfo? = exposeEvent?.affectedFilesInfo
            ?: userEvent?.affectedFilesInfo
        // loginReason and variantInfo are left to other sources (VariantInfoEnricher sets the latter).
        payloadBuilder.set(
            ClientEventData(
                userHttpRequest = userHttpRequest,
                clientTimestamp = timeStamp,
                softwareName = tenantId,
                softwareVersion = softwareVersion,
                appEnvironment = softwareVariant,
                brand = appBrand,
                euConsentV2 = tcfString,
                uaId = uiId,
                clientInfo = clientInfoData,
                clientSideMasterData = partnerInfoString,
                mailMessagesInfoList = mailMessagesInfoList,
                cloudListInfo = cloudListInfo,
                mailListInfo = mailListInfo,
                agofCategory = deliveryLayer,
                alertInfo = alertInfo,
                productSalesInfo = productSalesInfo,
                premiumEvents = premiumEvents,
                smartInboxComponentInfo = smartInboxComponentInfo,
                technicalEventInfo = technicalEventDetailInfo,
                loginReason = null,
                affectedFilesInfo = affectedFilesInfo,
                variantInfo = null,
            )
        )
    }
}
