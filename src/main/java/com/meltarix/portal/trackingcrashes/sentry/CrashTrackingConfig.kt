/*
 * Bundles the crash tracking settings: the user's consent flag, the handled-crash switch, the
 * tracking type, a Sentry DSN, sampling rates and breadcrumb flags. It is a plain class with
 * equals, hashCode and toString written out by hand, so those three must be updated together
 * whenever a property is added.
 */
package com.meltarix.portal.trackingcrashes.sentry

import com.meltarix.portal.trackingcrashes.CrashTrackingType

class CrashTrackingConfig(
    val isCrashTrackingAllowedByUser: Boolean,
    val handledCrashTrackingEnabled: Boolean,
    val crashTrackingType: CrashTrackingType,
    val sentryDsn: String,
    val sampling: Sampling,
    val breadcrumbs: Breadcrumbs,
) {
    /**
     * These two are built by each instance rather than passed in, yet equals and hashCode still
     * include them, so they count only through their own equality.
     */
    val tracing = Tracing()
    val attachment = Attachment()

    /**
     * Two configs are equal only when all eight properties match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CrashTrackingConfig) return false
        return isCrashTrackingAllowedByUser == other.isCrashTrackingAllowedByUser &&
            handledCrashTrackingEnabled == other.handledCrashTrackingEnabled &&
            crashTrackingType == other.crashTrackingType &&
            sentryDsn == other.sentryDsn &&
            tracing == other.tracing &&
            sampling == other.sampling &&
            attachment == other.attachment &&
            breadcrumbs == other.breadcrumbs
    }

    /**
     * Folds the same eight values in the same order as equals, using the multiplier 31, so equal
     * configs get equal hashes.
     */
    override fun hashCode(): Int {
        var result = isCrashTrackingAllowedByUser.hashCode()
        result = 31 * result + handledCrashTrackingEnabled.hashCode()
        result = 31 * result + crashTrackingType.hashCode()
        result = 31 * result + sentryDsn.hashCode()
        result = 31 * result + tracing.hashCode()
        result = 31 * result + sampling.hashCode()
        result = 31 * result + attachment.hashCode()
        result = 31 * result + breadcrumbs.hashCode()
        return result
    }

    override fun toString(): String {
        return "CrashTrackingConfig(" +
            "isCrashTrackingAllowedByUser=$isCrashTrackingAllowedByUser, " +
            "handledCrashTrackingEnabled=$handledCrashTrackingEnabled, " +
            "crashTrackingType=$crashTrackingType, " +
            "sentryDsn=$sentryDsn, " +
            "tracing=$tracing, " +
            "sampling=$sampling, " +
            "attachment=$attachment, " +
            "breadcrumbs=$breadcrumbs)"
    }
}
