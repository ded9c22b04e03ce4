/*
 * Holds the selected permission and the permissions offered to choose from.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.data

import kotlinx.collections.immutable.PersistentList

data class PermissionState(
    val selected: Permission,
    val options: PersistentList<Permission>,
)
