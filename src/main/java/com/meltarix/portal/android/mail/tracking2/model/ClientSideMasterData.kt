package com.meltarix.portal.android.mail.tracking2.model

/**
 * Wraps one UserLevel; ClientEventData holds this section as nullable.
 */
internal data class ClientSideMasterData(
    val userLevel: UserLevel
)
