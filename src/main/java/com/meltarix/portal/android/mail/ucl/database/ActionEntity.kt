/*
 * Holds an action's text and target URI, plus a label that may be null.
 */
package com.meltarix.portal.android.mail.ucl.database

import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class ActionEntity(
    val text: String,
    val targetURI: String,
    val label: String?
)
