/*
 * Holds image URLs for dark and light themes, plus a flag for adjustment in landscape.
 */
package com.meltarix.portal.android.mail.ucl.data

import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class Image(
    val darkImageURL: String,
    val lightImageURL: String,
    val adjustInLandscape: Boolean,
)
