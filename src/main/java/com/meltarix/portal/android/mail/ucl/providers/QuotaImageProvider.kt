/*
 * Declares how a quota percentage, annotated as 0 to 100, becomes a drawable resource id.
 */
package com.meltarix.portal.android.mail.ucl.providers

import androidx.annotation.DrawableRes
import androidx.annotation.IntRange

interface QuotaImageProvider {

    @DrawableRes
    fun getImageIdForQuotaLevel(@IntRange(from = 0, to = 100) percentage: Int): Int
}
