/*
 * Pairs optional mail and cloud quotas, each reporting a used-to-total percentage.
 */
package com.meltarix.portal.android.lib.moduleintegrator.module.model

data class CombinedQuota(
    val mail: Quota?,
    val cloud: Quota?,
) {
    constructor() : this(
        null,
        null,
    )

    data class Quota(
        val used: Long,
        val total: Long,
    ) {
        // Truncated, so 1 of 3 gives 33; a total of zero or less gives 0.
        val percentage: Int get() = if (total > 0L) (used.toDouble() / total * 100L).toInt();else 0
    }
}
