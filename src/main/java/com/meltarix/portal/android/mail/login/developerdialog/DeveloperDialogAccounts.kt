/*
 * The create function returns an empty map of DebugUser lists every time.
 */
package com.meltarix.portal.android.mail.login.developerdialog

import androidx.compose.runtime.Stable

class DeveloperDialogAccounts {

    @Stable
    fun create(): Map<String, List<DebugUser>> {
        return emptyMap()
    }
}
