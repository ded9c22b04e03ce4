/*
 * Collects tracking data sources one at a time and assembles them into an EventPayloadData that
 * subclasses wrap in a concrete payload. Callers pass each source through set, which stores it in
 * the field for its runtime type. A subclass's build first asks isValid and then calls
 * buildEventPayloadData with its screen view id. Every source except VariantInfo must have been
 * set by then, or a check throws IllegalStateException.
 */
package com.meltarix.portal.android.mail.tracking2.internal.builder

import com.meltarix.portal.android.mail.tracking2.PayloadBuilder
import com.meltarix.portal.android.mail.tracking2.model.AccountSettingsData
import com.meltarix.portal.android.mail.tracking2.model.AppEventData
import com.meltarix.portal.android.mail.tracking2.model.AppSettings
import com.meltarix.portal.android.mail.tracking2.model.ClientEventData
import com.meltarix.portal.android.mail.tracking2.model.EventData
import com.meltarix.portal.android.mail.tracking2.model.EventPayloadData
import com.meltarix.portal.android.mail.tracking2.model.MobileDeviceInfo
import com.meltarix.portal.android.mail.tracking2.model.TrackingDataSource
import com.meltarix.portal.android.mail.tracking2.model.VariantInfo
import com.meltarix.portal.android.mail.tracking2.model.VisitInfoData

/**
 * Default payload builder which can be leveraged to create specific payload builders.
 *
 */
abstract class DefaultPayloadBuilder : PayloadBuilder {

    /**
     * This field is internal rather than private, so other code in the module can read or replace
     * it directly, while the other fields change only through set.
     */
    internal var clientEventData: ClientEventData? = null
    private var eventData: EventData? = null
    private var mobileDeviceInfo: MobileDeviceInfo? = null
    private var visitInfoData: VisitInfoData? = null
    private var accountSettingsData: AccountSettingsData? = null
    private var appSettings: AppSettings? = null
    private var variantInfo: VariantInfo? = null

    /**
     * Copies every client field into a new ClientEventData and adds the current variantInfo, which
     * may be null, as the last argument. Only visitId is taken from visitInfoData.
     */
    fun buildEventPayloadData(screenViewId: String): EventPayloadData {
        val visitInfoData = checkNotNull(visitInfoData)
        val clientEventData = checkNotNull(clientEventData)
        val appEventData = AppEventData(
            ClientEventData(
                clientEventData.userHttpRequest,
                clientEventData.clientTimestamp,
                clientEventData.softwareName,
                clientEventData.softwareVersion,
                clientEventData.appEnvironment,
                clientEventData.brand,
                clientEventData.euConsentV2,
                clientEventData.uaId,
                clientEventData.clientInfo,
                clientEventData.clientSideMasterData,
                clientEventData.mailMessagesInfoList,
                clientEventData.cloudListInfo,
                clientEventData.mailListInfo,
                clientEventData.agofCategory,
                clientEventData.alertInfo,
                clientEventData.productSalesInfo,
                clientEventData.premiumEvents,
                clientEventData.smartInboxComponentInfo,
                clientEventData.thirdPartyPartnerInfo,
                clientEventData.technicalEventInfo,
                clientEventData.loginReason,
                clientEventData.affectedFilesInfo,
                variantInfo
            ),
            checkNotNull(eventData)
        )
        // isValid does not check appSettings, so a missing one first fails here with
        // IllegalStateException.
        return EventPayloadData(
            screenViewId,
            visitInfoData.visitId,
            appEventData,
            checkNotNull(mobileDeviceInfo),
            checkNotNull(accountSettingsData),
            checkNotNull(appSettings)
        )
    }

    /**
     * Returns false if any of the five listed fields is null, and leaves appSettings and
     * variantInfo out of the check.
     */
    fun isValid(): Boolean {
        val validable = setOf(
            clientEventData,
            eventData,
            mobileDeviceInfo,
            visitInfoData,
            accountSettingsData
        )

        return if (validable.isEmpty()) {
            true
        } else {
            @Suppress("ComplexCondition") //checks all nullable attributes
            when {
                // setOf collapses duplicate values, but one null is enough: with eventData and
                // mobileDeviceInfo both unset, the set holds a single null and the result is
                // false.
                null in validable -> false
                else -> true
            }
        }
    }

    /**
     * Each call overwrites the earlier value of the same type, and returning this lets calls
     * chain. A source of any other type throws NoWhenBranchMatchedException.
     */
    override fun set(source: TrackingDataSource): DefaultPayloadBuilder {
        when (val target: TrackingDataSource = source) {
            is ClientEventData -> clientEventData = target
            is EventData -> eventData = target
            is MobileDeviceInfo -> mobileDeviceInfo = target
            is VisitInfoData -> visitInfoData = target
            is AccountSettingsData -> accountSettingsData = target
            is AppSettings -> appSettings = target
            is VariantInfo -> variantInfo = target
            else -> throw NoWhenBranchMatchedException()
        }
        return this
    }
}
