package com.meltarix.portal.android.mail.tracking

import android.content.Context
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent

/**
 * An abstraction of tracker.
 *
 * Note: Do not produce events such as InfoOnline pixel tracking if a permission is not granted.
 */
interface Tracker {

    /**
     * Submit tracking information to the tracker/data provider.
     *
     * Note: The caller should not be aware of parameters such as e.g. [Event].
     *
     * @param [accountId] account id application/accounts or data grouping
     * @param [section]  the model information
     * @param [url] complete Url information
     * @param [additionalInfos] optional additional information as [List<AdditionalTracking2Info>]
     */
    @Deprecated(
        message = "Prefer to use AccountId instead of calling this method",
        replaceWith = ReplaceWith(expression = "submitPixel(section, url, tracking2Infos)")
    )
    /**
     * A raw Long id selects this deprecated overload. Passing an AccountId with the same remaining
     * arguments selects the overload below instead, which is the one new callers should use. Both
     * overloads must stay in place, because removing this one breaks every caller still passing a
     * Long.
     */
    fun submitPixel(
        accountId: Long,
        section: HostTrackerSection,
        url: String?,
        additionalInfos: List<AdditionalTracking2Info>
    )

    /**
     * Submit tracking information to the tracker/data provider.
     *
     * Note: The caller should not be aware of parameters such as e.g. [Event].
     *
     * @param [accountId] account id application/accounts or data grouping
     * @param [section]  the model information
     * @param [url] complete Url information
     * @param [additionalInfos] optional additional information as [List<AdditionalTracking2Info>]
     */
    fun submitPixel(
        accountId: AccountId?,
        section: HostTrackerSection,
        url: String?,
        additionalInfos: List<AdditionalTracking2Info>
    )

    /**
     * Submit tracking information to the tracker/data provider.
     *
     * Note: The caller should not be aware of parameters such as e.g. [Event].
     *
     * @param [section]  the model, see [TrackerSection] for more details
     * @param [baseUrl]  the static part of the url to be tagged for tracking.
     * @param [tracking2Infos]  See [AdditionalTracking2Info] for more details.
     */
    fun submitPixel(section: HostTrackerSection, baseUrl: String?, tracking2Infos: List<AdditionalTracking2Info> = emptyList())

    /**
     * Submit tracking information to the tracker/data provider.
     *
     * Note: The caller should not be aware of parameters such as e.g. [Event].
     *
     * @param [accountId] account id application/accounts or data grouping
     * @param [section]  the model information
     * @param [url] complete Url information
     * @param [additionalInfos] optional additional information as [List<AdditionalTracking2Info>]
     */
    @Deprecated(
        message = "Prefer to use AccountId instead of calling this method",
        replaceWith = ReplaceWith(expression = "callTracker(section, url, tracking2Infos)")
    )
    /**
     * This has the same parameter list as the submitPixel pair, but it is a separate entry point,
     * so implementations must handle both. Only the Long or AccountId type of the first argument
     * separates this deprecated form from the overload below. An AccountId argument never resolves
     * here.
     */
    fun callTracker(
        accountId: Long,
        section: HostTrackerSection,
        url: String?,
        additionalInfos: List<AdditionalTracking2Info> = emptyList()
    )

    /**
     * Submit tracking information to the tracker/data provider.
     *
     * Note: The caller should not need to be aware of parameters such as e.g. [Event].
     *
     * @param [accountId] account id application/accounts or data grouping
     * @param [section]  the model information
     * @param [url] complete Url information
     * @param [additionalInfos] optional additional information as [List<AdditionalTracking2Info>]
     */
    fun callTracker(
        accountId: AccountId,
        section: HostTrackerSection,
        url: String?,
        additionalInfos: List<AdditionalTracking2Info>
    )

    /**
     * Submit tracking information to the tracker/data provider.
     *
     * Note: The caller should not be aware of parameters such as e.g. [Event].
     *
     * @param [section]  the model, see [TrackerSection] for more details
     * @param [additionalInfos]  See [AdditionalTracking2Info] for more details.
     */
    @Deprecated(
        message = "Prefer to use AccountId instead of calling this method",
        replaceWith = ReplaceWith(expression = "callTracker(section, tracking2Infos)")
    )
    /**
     * Only this deprecated Long form has a default for additionalInfos. The AccountId overload
     * below has none, so a call that leaves out the list compiles only against this one. Moving
     * such a call to AccountId means passing the list, even if it is empty.
     */
    fun callTracker(
        accountId: Long,
        section: HostTrackerSection,
        additionalInfos: List<AdditionalTracking2Info> = emptyList()
    )

    /**
     * Submit tracking information to the tracker/data provider.
     *
     * Note: The caller should not need to be aware of parameters such as e.g. [Event].
     *
     * @param [accountId] account id application/accounts or data grouping
     * @param [section]  the model, see [TrackerSection] for more details
     * @param [additionalInfos]  See [AdditionalTracking2Info] for more details.
     */
    fun callTracker(
        accountId: AccountId,
        section: HostTrackerSection,
        additionalInfos: List<AdditionalTracking2Info>
    )

    /**
     * Call Tracker tracker independent of whether an account exists or not.
     * Can be used by modules, which are ordinarily account-specific, but need to track
     * before an account exists.
     *
     * @param section the TrackerSection description
     * @param additionalInfos  pass extra information to tracker
     */
    fun callAccountIndependentTracker(section: HostTrackerSection, additionalInfos: List<AdditionalTracking2Info> = emptyList())

    /**
     * Call Tracker tracker independent of whether an account exists or not.
     * Can be used by modules, which are ordinarily account-specific, but need to track
     * before an account exists.
     *
     * @param section the TrackerSection description
     * @param toTrackUrl the url to be tracked
     * @param additionalInfos  pass extra information to tracker
     */
    fun callAccountIndependentTracker(
        section: TrackerSection,
        toTrackUrl: String?,
        additionalInfos: ArrayList<AdditionalTracking2Info>
    )

    /**
     * Function to send custom tracking URLs
     *
     * @param urlString The URl that will be tracked
     */
    suspend fun trackCustomUrl(urlString: String?)

    /**
     * Method used to track user actions based on discrete events
     *
     * @param event
     * @param [accountId] account id application/accounts or data grouping
     */
    fun logEvent(accountId: AccountId?, event: AnalyticsEvent)

    /**
     * Sends the index pixel, the account independent reach pixel of the app's home page (the
     * INFOnline category 264, "Homepage"), as on entering the app after a login.
     */
    fun callIndexPixel(context: Context) {
        callAccountIndependentTracker(TrackerSection(eventType = 1, iolCategory = "264"), emptyList())
    }
}
