/*
 * Gives lazy access to a private SharedPreferences file, which is opened on the first read of
 * prefs and not at construction.
 */
package com.meltarix.portal.ui.dialog

import android.content.Context
import android.content.SharedPreferences

private const val PREFS_NAME = "1und1MailerPreferences"

class ConfirmDeletePreferences(
    private val context: Context
) {
    val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }
}
