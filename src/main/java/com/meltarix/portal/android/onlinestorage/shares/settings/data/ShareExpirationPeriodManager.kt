/*
 * Builds the expiration choices for a share and formats a period's expiryDate as text.
 * getExpirationPeriodOptions puts the current expiry, when there is one, ahead of the fixed
 * periods; the two formatting methods use different date patterns.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.data

import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.onlinestorage.module.R
import java.time.format.DateTimeFormatter
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList

object ShareExpirationPeriodManager {

    /**
     * Shared dd.MM.yyyy pattern used only by formatExpirationPeriodAsDate;
     * getExpiryInfoForAccessSettings uses its own local formatter instead.
     */
    private val dateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")

    fun getExpirationPeriodOptions(currentExpiryDate: Long): PersistentList<ExpirationPeriod> {
        val defaultOptions = listOf(
            ExpirationPeriod.Week,
            ExpirationPeriod.Month,
            ExpirationPeriod.Year,
        )
        val options = buildList {
            // Only a positive value adds Unchanged at the top: 0 or -1 gives Week, Month, Year,
            // while 5 gives four options starting with Unchanged(5).
            if (currentExpiryDate > 0L) {
                add(ExpirationPeriod.Unchanged(currentExpiryDate))
            }
            addAll(defaultOptions)
        }
        return options.toPersistentList()
    }

    fun getExpiryInfoForAccessSettings(
        expiryExpirationPeriod: ExpirationPeriod,
    ): StringValue.Resource {
        val dateTimeFormatter = DateTimeFormatter.ofPattern("MMM dd, yyyy")

        // Expired only for an Unchanged period whose date is not -1 and is earlier than the
        // current epoch milliseconds; every other period, Week, Month and Year included, gets the
        // expires-on text.
        val stringRes = when {
            expiryExpirationPeriod is ExpirationPeriod.Unchanged &&
                expiryExpirationPeriod.date != -1L &&
                System.currentTimeMillis() > expiryExpirationPeriod.date -> {
                R.string.cloud_sharing_expired_on
            }
            else -> R.string.cloud_sharing_expires_on
        }

        return StringValue.Resource(
            resId = stringRes,
            formatArgs = listOf(dateTimeFormatter.format(expiryExpirationPeriod.expiryDate)),
        )
    }

    fun formatExpirationPeriodAsDate(period: ExpirationPeriod): String {
        return dateTimeFormatter.format(period.expiryDate)
    }
}
