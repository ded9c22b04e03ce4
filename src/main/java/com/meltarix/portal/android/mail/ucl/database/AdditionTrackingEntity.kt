/*
 * Groups delete, display and click URL lists, any of which may be null.
 */
package com.meltarix.portal.android.mail.ucl.database

import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class AdditionTrackingEntity(
    val deleteUrls: List<String>?,
    val displayUrls: List<String>?,
    val clickUrls: List<String>?
)
