/*
 * Builds the share texts shown in the UI from string resources of the given Context: access level,
 * status and expiration. Dates are formatted as day.month.year in the default locale.
 * getShareExpirationFullText picks a message by value and uses getShareExpirationDateText for the
 * date inside it.
 */
package com.meltarix.portal.android.onlinestorage.shares

import android.content.Context
import com.meltarix.portal.android.onlinestorage.module.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ShareLabelsProvider(
    val context: Context,
    decider: ShareExpirityDecider
) {
    val simpleDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    /** The dropdown label of a share's access: writable, or read only. */
    fun getSharePermissionText(isWritable: Boolean): String = context.getString(
        if (isWritable) R.string.cloud_sharing_writable_explanation else R.string.cloud_sharing_read_only_explanation
    )

    /** The share's status under its title: expired, or active. */
    fun getShareStatusText(isExpired: Boolean): String = context.getString(
        if (isExpired) R.string.cloud_sharing_label_is_expired else R.string.cloud_sharing_label_is_active
    )

    fun getShareExpirationDateText(expirationMillis: Long): String {
        val date = Date(expirationMillis)
        return simpleDateFormat.format(date)
    }

    fun getShareExpirationFullText(expirationMillis: Long): String =
        when {
            // A value of exactly 1 yields an empty text; this check runs before any date
            // formatting.
            expirationMillis == 1L -> ""
            expirationMillis == -1L -> {
                context.getString(R.string.cloud_sharing_never_expires)
            }
            // Only values other than 1 and -1 reach here. A date already in the past, such as a
            // day ago, gets the expired-on text with its date, and any later date gets the
            // expires-on text.
            ShareExpirityDecider.isExpired(expirationMillis) -> {
                context.getString(
                    R.string.cloud_sharing_expired_on,
                    getShareExpirationDateText(expirationMillis)
                )
            }
            else -> {
                context.getString(
                    R.string.cloud_sharing_expires_on,
                    getShareExpirationDateText(expirationMillis)
                )
            }
        }
}
