/*
 * Holds body content: an optional subtitle and a required bullet-point list, which may be empty.
 */
package com.meltarix.portal.android.mail.ucl.data

import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class Body(
    val subtitle: String?,
    val bulletPoints: List<String>,
)
