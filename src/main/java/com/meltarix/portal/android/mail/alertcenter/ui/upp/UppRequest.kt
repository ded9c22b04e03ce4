/*
 * Holds the two launch values UppActivity passes to openUpp.
 */
package com.meltarix.portal.android.mail.alertcenter.ui.upp

data class UppRequest(
    val accountUuid: String,
    val forceContent: String
)
