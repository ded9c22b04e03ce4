/*
 * Lazily opens the same private preference file that ConfirmDeletePreferences uses, since both
 * pass an identical name.
 */
package com.meltarix.portal.ui.dialog

import android.content.Context
import android.content.SharedPreferences

class DeleteNotUndoableSwipesPreferences(
    private val context: Context
) {
    val prefs: SharedPreferences by lazy {
        context.getSharedPreferences("1und1MailerPreferences", Context.MODE_PRIVATE)
    }
}
