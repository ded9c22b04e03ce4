/*
 * Defines the expiry choices for a share: keep the current expiry, or move it one week, one month
 * or one year ahead. Each choice carries a byte id, a string resource for its label and the
 * resulting expiry date as a LocalDate.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.data

import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.onlinestorage.module.R

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

sealed class ExpirationPeriod(
    val id: Byte,
    val nameRes: StringValue.Resource,
    val expiryDate: LocalDate,
) {
    /**
     * The epoch-millisecond timestamp is turned into a local date in the given zone, which
     * defaults to the device zone; for example, 0 in UTC gives 1970-01-01.
     */
    data class Unchanged(
        val date: Long,
        val zoneId: ZoneId = ZoneId.systemDefault(),
    ) : ExpirationPeriod(
        id = 0,
        nameRes = StringValue.Resource(
            R.string.cloud_shares_settings_expiry_no_change,
        ),
        expiryDate = Instant.ofEpochMilli(date).atZone(zoneId).toLocalDate(),
    )

    /**
     * The date for each object is taken from LocalDate.now() once, when the object is first
     * initialized, and is kept for the rest of the process.
     */
    data object Week : ExpirationPeriod(
        id = 1,
        nameRes = StringValue.Resource(
            R.string.cloud_shares_settings_expiry_week,
        ),
        expiryDate = LocalDate.now().plusDays(7),
    )

    data object Month : ExpirationPeriod(
        id = 2,
        nameRes = StringValue.Resource(
            R.string.cloud_shares_settings_expiry_month,
        ),
        expiryDate = LocalDate.now().plusMonths(1),
    )

    data object Year : ExpirationPeriod(
        id = 3,
        nameRes = StringValue.Resource(
            R.string.cloud_shares_settings_expiry_year,
        ),
        expiryDate = LocalDate.now().plusYears(1),
    )
}
