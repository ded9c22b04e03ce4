/*
 * Wraps a lazily opened private SharedPreferences file and reads the delete-draft confirmation
 * flag, which defaults to true when it has never been written.
 */
package com.meltarix.portal.android.mail.compose.ui.dialog

import android.content.Context
import android.content.SharedPreferences

class DeleteDraftDialogPreferences(context: Context) {

    val prefs: SharedPreferences by lazy {
        context.getSharedPreferences("1und1MailerPreferences", Context.MODE_PRIVATE)
    }

    fun getShowDeleteDraftConfirmation(): Boolean = prefs.getBoolean("show_delete_draft_confirmation", true)
}
