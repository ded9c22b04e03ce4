/*
 * Adds convenience overloads on Tracker that take labels as varargs, arrays or collections. They
 * merge the labels into one query-style string with combineLabels and forward to Tracker's own
 * callTracker or submitPixel. Labels not of the form key=value are dropped, and if none are left
 * the forwarded label string is null.
 */
package com.meltarix.portal.android.mail.tracking.util

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info

fun Tracker.callTracker(accountId: Long, trackerSection: HostTrackerSection, vararg label: String) {
    callTracker(accountId, trackerSection, label.combineLabels(), emptyList())
}

fun Tracker.callTracker(
    accountId: Long,
    trackerSection: HostTrackerSection,
    labels: Collection<String>
) {
    callTracker(
        accountId,
        trackerSection,
        labels.combineLabels(),
        emptyList()
    )
}

fun Tracker.submitPixel(trackerSection: HostTrackerSection, vararg label: String) {
    submitPixel(trackerSection, label.combineLabels())
}

fun Tracker.submitPixel(trackerSection: HostTrackerSection, labels: Collection<String>) {
    submitPixel(trackerSection, labels.combineLabels())
}

/**
 * Behaves the same as the submitPixel overload that takes a section and varargs.
 */
fun Tracker.callAccountIndependentTracker(trackerSection: HostTrackerSection, vararg label: String) {
    submitPixel(trackerSection, label.combineLabels())
}

fun Tracker.callAccountIndependentTracker(
    trackerSection: HostTrackerSection,
    labels: Collection<String>
) {
    submitPixel(trackerSection, labels.combineLabels())
}

/**
 * tracking2Info defaults to an empty list, so callers may pass only the account, section and
 * labels.
 */
fun Tracker.submitPixel(
    accountId: Long,
    trackerSection: HostTrackerSection,
    label: Array<String>,
    tracking2Info: List<AdditionalTracking2Info> = emptyList()
) {
    submitPixel(
        accountId,
        trackerSection,
        label.combineLabels(),
        tracking2Info
    )
}

fun Tracker.submitPixel(
    accountId: Long,
    trackerSection: HostTrackerSection,
    labels: Collection<String>,
    tracking2Info: List<AdditionalTracking2Info> = emptyList()
) {
    submitPixel(
        accountId,
        trackerSection,
        labels.combineLabels(),
        tracking2Info
    )
}

/**
 * The key must be one or more ASCII letters and the value at least one character: "a=1" passes,
 * while "a=" and "x1=2" fail.
 */
private const val TRACKING_LABEL_REGEX = """^([a-zA-Z]+)=(.+)$"""
private const val TRACKING_LABEL_SEPARATOR = "&"

/**
 * For example, ["a=1", "bad", "b=2"] gives "a=1&b=2", and ["bad"] gives null rather than an empty
 * string.
 */
fun Array<out String>.combineLabels(): String? = this
    .filter {
        it.matches(TRACKING_LABEL_REGEX.toRegex())
    }
    .ifEmpty { null }
    ?.joinToString(separator = TRACKING_LABEL_SEPARATOR)

fun Collection<String>.combineLabels() = this
    .filter {
        it.matches(TRACKING_LABEL_REGEX.toRegex())
    }
    .ifEmpty { null }
    ?.joinToString(separator = TRACKING_LABEL_SEPARATOR)
