/*
 * Turns analytics events into typed Tracking 2.0 events and hands them to a Collector, keyed by
 * the account's uuid. logEvent builds the event data from an AnalyticsEvent's required fields and
 * reads its extras. submitPixel takes ready event data from a host tracker section plus a separate
 * additionalInfo list. Both choose the concrete event class by BusinessEventType, pass it through
 * validate, then call collector.track; validate only reads and logs the flag from the injected
 * suspend supplier. forceSendAll flushes, one account at a time, every account present in the
 * collector's current per-account events.
 */
package com.meltarix.portal.android.mail.tracking.endpoints

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.tracking.data.TrackingAccountInfo
import com.meltarix.portal.android.mail.tracking2.Collector
import com.meltarix.portal.android.mail.tracking2.dsl.AnalyticsEventTransformer
import com.meltarix.portal.android.mail.tracking2.event.ExposeEvent
import com.meltarix.portal.android.mail.tracking2.event.ScreenViewEvent
import com.meltarix.portal.android.mail.tracking2.event.TechnicalEvent
import com.meltarix.portal.android.mail.tracking2.event.TrackingEvent
import com.meltarix.portal.android.mail.tracking2.event.UserEvent
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.android.mail.tracking2.model.AffectedFilesInfo
import com.meltarix.portal.android.mail.tracking2.model.AlertInfo
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.mail.tracking2.model.CloudListInfo
import com.meltarix.portal.android.mail.tracking2.model.EventData
import com.meltarix.portal.android.mail.tracking2.model.EventType
import com.meltarix.portal.android.mail.tracking2.model.MailListInfo
import com.meltarix.portal.android.mail.tracking2.model.MailMessageInfo
import com.meltarix.portal.android.mail.tracking2.model.MediaCode
import com.meltarix.portal.android.mail.tracking2.model.PageType
import com.meltarix.portal.android.mail.tracking2.model.PremiumEvents
import com.meltarix.portal.android.mail.tracking2.model.ProductSalesInfo
import com.meltarix.portal.android.mail.tracking2.model.SetupInfo
import com.meltarix.portal.android.mail.tracking2.model.SmartInboxComponentInfo
import com.meltarix.portal.android.mail.tracking2.model.TechnicalEventInfo
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo

import kotlinx.coroutines.flow.firstOrNull

import timber.log.Timber

/**
 * Tracking 2.0 endpoint
 *
 * @property collector Tracking events collector
 * @param transformer Tracking event transformer
 */
class Tracking2Endpoint(
    private val collector: Collector,
    transformer: AnalyticsEventTransformer,
    private val getTracking2ValidationEnabled: suspend () -> Boolean,
) : TrackerEndpoint {

    /**
     * Force submission of all tracking data for all accounts
     */
    suspend fun forceSendAll() {
        // firstOrNull suspends until the flow emits its first value and uses only that snapshot;
        // if the flow completes without emitting, nothing is flushed. Accounts are flushed in the
        // snapshot's iteration order, and each flush finishes before the next starts.
        collector.eventsPerAccount.firstOrNull()?.forEach { (accountId, _) ->
            collector.flush(accountId)
        }
    }

    /**
     * Tracks an event
     *
     * @param account Current account data
     * @param event [AnalyticsEvent] instance
     */
    override suspend fun logEvent(
        account: TrackingAccountInfo?,
        event: AnalyticsEvent,
    ) {
        // Each requireNotNull throws IllegalArgumentException with its own message, checked in
        // this order, so an event missing both applicationArea and type reports only the
        // applicationArea message.
        val applicationArea = requireNotNull(event.applicationArea) { "All events must specify 'applicationArea'." }
        val contentName = requireNotNull(event.contentName) { "All events must specify 'contentName'." }
        val type = requireNotNull(event.type) { "All events must specify 'type'." }
        val componentPath = event.componentPath
        val parent = event.parent
        // The page type is fixed to APPLICATION for every event routed through logEvent;
        // componentPath and parent may stay null here.
        val data = EventData(type, contentName, PageType.APPLICATION, applicationArea, componentPath, parent)
        val extras = event.extras
        // Each single-valued slot takes the first extra of its class and ignores later ones, while
        // all mail message infos are kept in order; e.g. extras [MailListInfo A, MailListInfo B,
        // MailMessageInfo m1, MailMessageInfo m2] give mailListInfo A and the list [m1, m2].
        val trackingEvent: TrackingEvent = when (type) {
            // Screen views are the only kind that may take an EventType straight from extras; it
            // stays null when none is present.
            BusinessEventType.SCREEN_VIEW -> ScreenViewEvent(
                eventData = data,
                eventType = extras.filterIsInstance<EventType>().firstOrNull(),
                cloudListInfo = extras.filterIsInstance<CloudListInfo>().firstOrNull(),
                premium = extras.filterIsInstance<PremiumEvents>().firstOrNull(),
                mailListInfo = extras.filterIsInstance<MailListInfo>().firstOrNull(),
                setupInfo = extras.filterIsInstance<SetupInfo>().firstOrNull()
            )
            BusinessEventType.USER_ACTION -> {
                // An EventType among the extras is rejected with IllegalArgumentException before
                // any event is built; it has to travel inside UserInteractionInfo instead.
                require(extras.none { it is EventType }) {
                    "eventType can only added to UserEvent via userInteractionInfo"
                }
                // Without a UserInteractionInfo extra, one is built from componentPath, or from an
                // empty string when componentPath is null, so this slot is never null.
                UserEvent(
                    eventData = data,
                    mailMessagesInfoList = ArrayList(extras.filterIsInstance<MailMessageInfo>()),
                    mailListInfo = extras.filterIsInstance<MailListInfo>().firstOrNull(),
                    alertInfo = extras.filterIsInstance<AlertInfo>().firstOrNull(),
                    affectedFilesInfo = extras.filterIsInstance<AffectedFilesInfo>().firstOrNull(),
                    cloudListInfo = extras.filterIsInstance<CloudListInfo>().firstOrNull(),
                    mediaCode = extras.filterIsInstance<MediaCode>().firstOrNull(),
                    premiumEvents = extras.filterIsInstance<PremiumEvents>().firstOrNull(),
                    productSalesInfo = extras.filterIsInstance<ProductSalesInfo>().firstOrNull(),
                    smartInboxComponentInfo = extras.filterIsInstance<SmartInboxComponentInfo>().firstOrNull(),
                    userInteractionInfo = extras.filterIsInstance<UserInteractionInfo>().firstOrNull()
                        ?: UserInteractionInfo(componentPath ?: ""),
                )
            }
            BusinessEventType.EXPOSE -> {
                // Same EventType ban as for user actions; the expose event otherwise uses the same
                // extras slots and the same UserInteractionInfo fallback.
                require(extras.none { it is EventType }) { "ExposeEvent can not have eventType parameter" }
                ExposeEvent(
                    eventData = data,
                    mailListInfo = extras.filterIsInstance<MailListInfo>().firstOrNull(),
                    alertInfo = extras.filterIsInstance<AlertInfo>().firstOrNull(),
                    affectedFilesInfo = extras.filterIsInstance<AffectedFilesInfo>().firstOrNull(),
                    cloudListInfo = extras.filterIsInstance<CloudListInfo>().firstOrNull(),
                    mediaCode = extras.filterIsInstance<MediaCode>().firstOrNull(),
                    premiumEvents = extras.filterIsInstance<PremiumEvents>().firstOrNull(),
                    productSalesInfo = extras.filterIsInstance<ProductSalesInfo>().firstOrNull(),
                    smartInboxComponentInfo = extras.filterIsInstance<SmartInboxComponentInfo>().firstOrNull(),
                    userInteractionInfo = extras.filterIsInstance<UserInteractionInfo>().firstOrNull()
                        ?: UserInteractionInfo(componentPath ?: ""),
                    mailMessagesInfoList = ArrayList(extras.filterIsInstance<MailMessageInfo>())
                )
            }
            BusinessEventType.TECHNICAL_EVENT -> {
                // Same EventType ban as the other non-screen-view kinds, again raised as
                // IllegalArgumentException.
                require(extras.none { it is EventType }) {
                    "Invalid state: EventType must not be set directly in TechnicalEvent. Use " +
                        "UserInteractionInfo to specify it."
                }
                // Both UserInteractionInfo and TechnicalEventInfo get defaults here
                // (componentPath-based and no-argument), so a technical event logged this way
                // never fails for missing extras, unlike in submitPixel.
                TechnicalEvent(
                    eventData = data,
                    userInteractionInfo = extras.filterIsInstance<UserInteractionInfo>().firstOrNull()
                        ?: UserInteractionInfo(componentPath ?: ""),
                    technicalEventInfo = extras.filterIsInstance<TechnicalEventInfo>().firstOrNull()
                        ?: TechnicalEventInfo(),
                    premiumEvents = extras.filterIsInstance<PremiumEvents>().firstOrNull(),
                )
            }
            else -> error("Missing implementation for ${type.value}")
        }
        // validate runs before tracking and may suspend while reading the flag; it never rejects
        // the event, so tracking always follows once the event is built.
        validate(trackingEvent)
        // A null account yields a null id for the collector.
        collector.track(account?.uuid, trackingEvent)
    }

    /**
     * Tracks an event described by the tracking data of a host tracker section
     *
     * @param account Current account data
     * @param hostTrackerSection Tracking data object
     * @param additionalInfo Additional tracking info
     */
    override suspend fun submitPixel(
        account: TrackingAccountInfo?,
        hostTrackerSection: HostTrackerSection,
        labels: String?,
        additionalInfo: List<AdditionalTracking2Info>,
    ) {
        // Sections without Tracking 2.0 event data are skipped silently: nothing is tracked and no
        // exception is thrown. The section's data is used unchanged as the event data, so its page
        // type and other fields are not rebuilt as they are in logEvent.
        val data = hostTrackerSection.tracking2EventData ?: return
        // event is assigned exactly once in each branch, and the else branch throws, so it is
        // always assigned before validate runs.
        val event: TrackingEvent
        when (data.businessEventType) {
            BusinessEventType.EXPOSE -> {
                // As in logEvent, a directly supplied EventType throws IllegalArgumentException.
                require(additionalInfo.none { it is EventType }) { "ExposeEvent can not have eventType parameter" }
                // If additionalInfo has no UserInteractionInfo, the fallback uses
                // data.componentPath with !!, so a section lacking a component path throws
                // NullPointerException here instead of using an empty string.
                event = ExposeEvent(
                    eventData = data,
                    mailMessagesInfoList = ArrayList(additionalInfo.filterIsInstance<MailMessageInfo>()),
                    mailListInfo = additionalInfo.filterIsInstance<MailListInfo>().firstOrNull(),
                    alertInfo = additionalInfo.filterIsInstance<AlertInfo>().firstOrNull(),
                    affectedFilesInfo = additionalInfo.filterIsInstance<AffectedFilesInfo>().firstOrNull(),
                    cloudListInfo = additionalInfo.filterIsInstance<CloudListInfo>().firstOrNull(),
                    mediaCode = additionalInfo.filterIsInstance<MediaCode>().firstOrNull(),
                    premiumEvents = additionalInfo.filterIsInstance<PremiumEvents>().firstOrNull(),
                    productSalesInfo = additionalInfo.filterIsInstance<ProductSalesInfo>().firstOrNull(),
                    smartInboxComponentInfo = additionalInfo.filterIsInstance<SmartInboxComponentInfo>().firstOrNull(),
                    userInteractionInfo = additionalInfo.filterIsInstance<UserInteractionInfo>().firstOrNull()
                        ?: UserInteractionInfo(data.componentPath!!),
                )
            }
            BusinessEventType.TECHNICAL_EVENT -> {
                require(additionalInfo.none { it is EventType }) {
                    "Invalid state: EventType must not be set directly in TechnicalEvent. Use " +
                        "UserInteractionInfo to specify it."
                }
                // first() makes both UserInteractionInfo and TechnicalEventInfo mandatory in
                // additionalInfo; if either is absent, NoSuchElementException is thrown and
                // nothing is tracked.
                event = TechnicalEvent(
                    eventData = data,
                    userInteractionInfo = additionalInfo.filterIsInstance<UserInteractionInfo>().first(),
                    technicalEventInfo = additionalInfo.filterIsInstance<TechnicalEventInfo>().first(),
                    premiumEvents = additionalInfo.filterIsInstance<PremiumEvents>().firstOrNull(),
                )
            }
            BusinessEventType.USER_ACTION -> {
                require(additionalInfo.none { it is EventType }) {
                    "eventType can only added to UserEvent via userInteractionInfo"
                }
                // UserInteractionInfo is mandatory here as well through first(); the other slots
                // follow the first-match rule and may be null.
                event = UserEvent(
                    eventData = data,
                    mailMessagesInfoList = ArrayList(additionalInfo.filterIsInstance<MailMessageInfo>()),
                    mailListInfo = additionalInfo.filterIsInstance<MailListInfo>().firstOrNull(),
                    alertInfo = additionalInfo.filterIsInstance<AlertInfo>().firstOrNull(),
                    affectedFilesInfo = additionalInfo.filterIsInstance<AffectedFilesInfo>().firstOrNull(),
                    cloudListInfo = additionalInfo.filterIsInstance<CloudListInfo>().firstOrNull(),
                    mediaCode = additionalInfo.filterIsInstance<MediaCode>().firstOrNull(),
                    premiumEvents = additionalInfo.filterIsInstance<PremiumEvents>().firstOrNull(),
                    productSalesInfo = additionalInfo.filterIsInstance<ProductSalesInfo>().firstOrNull(),
                    smartInboxComponentInfo = additionalInfo.filterIsInstance<SmartInboxComponentInfo>().firstOrNull(),
                    userInteractionInfo = additionalInfo.filterIsInstance<UserInteractionInfo>().first(),
                )
            }
            BusinessEventType.SCREEN_VIEW -> {
                // EventType is the one class read from additionalInfo without a ban; when it is
                // absent, EventType(0) is used, so a screen view built here never carries a null
                // eventType.
                event = ScreenViewEvent(
                    eventData = data,
                    eventType = additionalInfo.filterIsInstance<EventType>().firstOrNull() ?: EventType(0),
                    cloudListInfo = additionalInfo.filterIsInstance<CloudListInfo>().firstOrNull(),
                    premium = additionalInfo.filterIsInstance<PremiumEvents>().firstOrNull(),
                    mailListInfo = additionalInfo.filterIsInstance<MailListInfo>().firstOrNull(),
                    setupInfo = additionalInfo.filterIsInstance<SetupInfo>().firstOrNull()
                )
            }
            else -> {
                // Any other business event type throws IllegalStateException with the type in the
                // message, before validation or tracking.
                val message = "businessEventType not implemented yet: ${data.businessEventType}"
                throw IllegalStateException(message)
            }
        }
        // Same order as logEvent: validate first, then hand the event to the collector under the
        // account's uuid, or null when no account is given.
        validate(event)
        collector.track(account?.uuid, event)
    }

    /**
     * [ScreenViewEvent] instances are not validated. For [ExposeEvent], [UserEvent] and [TechnicalEvent]
     * instances the validation flag is read and logged.
     */
    suspend fun validate(trackingEvent: TrackingEvent) {
        // The flag supplier is called only for user, expose and technical events. Screen views
        // return before it, and any other TrackingEvent subtype matches no branch and is ignored.
        when (trackingEvent) {
            is ScreenViewEvent -> return
            is UserEvent,
            is ExposeEvent,
            is TechnicalEvent -> {
                // The flag is only read and written to the debug log; the event is neither checked
                // nor changed, and no exception comes from here.
                val validationEnabled = getTracking2ValidationEnabled()
                Timber.d("Validation death penalty enabled: $validationEnabled")
            }
        }
    }
}
