/*
 * Binds one permission to a selection callback, giving a no-argument click handler that reports
 * exactly that permission.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import com.meltarix.portal.android.onlinestorage.shares.settings.data.Permission

class PermissionSelectAction(
    private val onSelect: (Permission) -> Unit,
    private val permission: Permission,
) : () -> Unit {
    override operator fun invoke() {
        onSelect(permission)
    }
}
