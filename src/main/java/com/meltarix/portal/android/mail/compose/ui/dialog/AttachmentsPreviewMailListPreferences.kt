/*
 * Lazily opens a private SharedPreferences file on first access to prefs.
 * DeleteDraftDialogPreferences uses the same file name.
 */
package com.meltarix.portal.android.mail.compose.ui.dialog

import android.content.Context
import android.content.SharedPreferences

class AttachmentsPreviewMailListPreferences(context: Context) {

    val prefs: SharedPreferences by lazy {
        context.getSharedPreferences("1und1MailerPreferences", Context.MODE_PRIVATE)
    }
}
