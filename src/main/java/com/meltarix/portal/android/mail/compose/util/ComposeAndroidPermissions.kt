/*
 * Keeps an application context and exposes one shared array of the read and write contacts
 * permissions.
 */
package com.meltarix.portal.android.mail.compose.util

import android.Manifest
import android.content.Context

class ComposeAndroidPermissions(internal val appContext: Context) {

    companion object {
        val contactsPermissions = arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
    }
}
