package com.meltarix.portal.navigationDrawer.data

/**
 * An account as the drawer's account list shows it.
 */
data class DrawerAccountRepresentation(
    val unreadCount: Int,
    val accountID: Long,
    val accountUUID: String,
    val name: String,
    val email: String,
    val selected: Boolean,
)
