/*
 * Implements Tracker by collecting pixels in memory rather than sending them anywhere. Each
 * callTracker, callAccountIndependentTracker and submitPixel overload funnels into handlePixel.
 * That method logs the section through Timber and appends a (section, label) pair to pixelList.
 * Account identifiers and additionalInfo are accepted but dropped by every overload. Overloads
 * that take no label store null in place of one.
 */
package com.meltarix.portal.android.mail.tracking

import android.util.Pair

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent

import timber.log.Timber

class CollectorTracker : Tracker {

    /**
     * Entries are android.util.Pair values in call order, and the second element is the label or
     * null.
     */
    val pixelList = mutableListOf<Pair<HostTrackerSection, String?>>()

    override fun callAccountIndependentTracker(
        section: HostTrackerSection,
        additionalInfo: List<AdditionalTracking2Info>
    ) {
        // This overload has no label, so its entry gets a null second element.
        handlePixel(section, null)
    }

    override fun callTracker(
        accountId: AccountId,
        section: HostTrackerSection,
        additionalInfo: List<AdditionalTracking2Info>
    ) {
        handlePixel(section, null)
    }

    /**
     * Synchronized on this instance, so concurrent tracker calls append one at a time.
     */
    @Synchronized
    private fun handlePixel(section: HostTrackerSection, message: String?) {
        Timber.d("new pixel: %s", section.toString())
        pixelList.add(Pair(section, message))
    }

    override fun logEvent(accountId: AccountId?, event: AnalyticsEvent) {
        TODO("Not yet implemented")
    }

    override fun submitPixel(
        section: HostTrackerSection,
        label: String?,
        additionalInfo: List<AdditionalTracking2Info>
    ) {
        handlePixel(section, label)
    }

    override suspend fun trackCustomUrl(url: String?) {
        // nothing to collect for custom urls
    }

    /**
     * This deprecated form ignores accountDbId and records exactly what the AccountId variant
     * records.
     */
    @Deprecated("Deprecated")
    override fun submitPixel(
        accountDbId: Long,
        section: HostTrackerSection,
        label: String?,
        additionalInfo: List<AdditionalTracking2Info>
    ) {
        handlePixel(section, label)
    }

    /**
     * Unlike the other overloads, this one takes a TrackerSection and an ArrayList. The label is
     * still stored, and additionalInfo is still ignored.
     */
    override fun callAccountIndependentTracker(
        section: TrackerSection,
        label: String?,
        additionalInfo: ArrayList<AdditionalTracking2Info>
    ) {
        handlePixel(section, label)
    }

    override fun submitPixel(
        accountId: AccountId?,
        section: HostTrackerSection,
        label: String?,
        additionalInfo: List<AdditionalTracking2Info>
    ) {
        handlePixel(section, label)
    }

    @Deprecated("Deprecated")
    override fun callTracker(
        accountDbId: Long,
        section: HostTrackerSection,
        label: String?,
        additionalInfo: List<AdditionalTracking2Info>
    ) {
        handlePixel(section, label)
    }

    @Deprecated("Deprecated")
    override fun callTracker(
        accountDbId: Long,
        section: HostTrackerSection,
        additionalInfo: List<AdditionalTracking2Info>
    ) {
        // This is the label-less deprecated variant, so it records a null label.
        handlePixel(section, null)
    }

    override fun callTracker(
        accountId: AccountId,
        section: HostTrackerSection,
        label: String?,
        additionalInfo: List<AdditionalTracking2Info>
    ) {
        handlePixel(section, label)
    }
}
