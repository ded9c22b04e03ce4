/*
 * Holds dark and light image URLs plus a flag for adjusting in landscape.
 */
package com.meltarix.portal.android.mail.ucl.database

import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class ImageEntity(
    val darkImageURL: String,
    val lightImageURL: String,
    val adjustInLandscape: Boolean
)
