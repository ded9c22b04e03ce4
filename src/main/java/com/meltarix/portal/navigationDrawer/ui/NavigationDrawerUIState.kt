/*
 * Holds the drawer's storage figures, and all of them default to null.
 */
package com.meltarix.portal.navigationDrawer.ui

data class NavigationDrawerUIState(
    val totalStorage: String? = null,
    val availableStorage: String? = null,
    val usedStoragePercent: Float? = null,
)
