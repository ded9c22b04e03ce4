/*
 * Writes each permission result map into missingPermissions, replacing the previous map so that
 * every reader of that state recomposes.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences

import androidx.compose.runtime.MutableState

class PermissionResultCallback(
    private val missingPermissions: MutableState<Map<*, *>>
) : Function1<Map<*, *>, Unit> {
    override fun invoke(it: Map<*, *>) {
        missingPermissions.value = it
    }
}
