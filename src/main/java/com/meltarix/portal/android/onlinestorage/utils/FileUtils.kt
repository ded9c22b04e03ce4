/*
 * Builds the storage-left text from the remaining and maximum sizes, each formatted to one decimal
 * place, or returns null if either size is missing.
 */
package com.meltarix.portal.android.onlinestorage.utils

import android.content.Context

import com.meltarix.portal.android.lib.digitalstorage.DigitalStorage
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorageFormatter
import com.meltarix.portal.android.onlinestorage.module.R

object FileUtilsKt {

    fun formatStorageSpaceLeft(context: Context, remaining: DigitalStorage?, max: DigitalStorage?): String? {
        return if (remaining != null && max != null) {
            // The remaining size fills the string's first placeholder and the maximum fills the
            // second.
            context.resources.getString(
                R.string.cloud_account_info_storage_left,
                DigitalStorageFormatter.format(remaining, decimals = 1),
                DigitalStorageFormatter.format(max, decimals = 1)
            )
        } else {
            null
        }
    }
}
