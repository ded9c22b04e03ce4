/*
 * Groups the tracking URL lists for delete, display and click events; any of the lists may be
 * null.
 */
package com.meltarix.portal.android.mail.ucl.data

import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class AdditionTracking(
    val deleteUrls: List<String>?,
    val displayUrls: List<String>?,
    val clickUrls: List<String>?,
)
