/*
 * Holds one action: its text, the URI it targets and an optional label.
 */
package com.meltarix.portal.android.mail.ucl.data

import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class Action(
    val text: String,
    val targetURI: String,
    val label: String?,
)
