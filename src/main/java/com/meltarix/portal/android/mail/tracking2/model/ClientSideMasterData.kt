/*
 * Wraps the user level sent as client-side master data.
 */
package com.meltarix.portal.android.mail.tracking2.model

data class ClientSideMasterData(
    val userLevel: UserLevel
)
