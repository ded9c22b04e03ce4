/*
 * Maps the mail storage fill percentage to a bar colour label, treating null as 0.
 */
package com.meltarix.portal.tracking

import com.meltarix.portal.core.restmail.MailAccountQuota

val MailAccountQuota.storageCapacity: String
    get() {
        val mailStorageQuota = mailStorageFullPercentageFormatted ?: 0f
        return when {
            // A value of exactly 90 matches here first, so it is green.
            mailStorageQuota in 0.0f..90.0f -> "green_bar"
            mailStorageQuota in 90.0f..97.0f -> "yellow_bar"
            else -> "red_bar"
        }
    }
