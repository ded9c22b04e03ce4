/*
 * Decides whether an incoming intent belongs to the mail module by looking only at its action
 * string.
 */
package com.meltarix.portal.modules

import android.content.Intent

import com.meltarix.portal.android.lib.moduleintegrator.module.IntentResolver

class MailIntentResolver : IntentResolver {
    override fun canHandleIntent(intent: Intent?): Boolean {
        // A null intent or a null action gives false.
        val action = intent?.action ?: return false
        // True for the exact VIEW action, or for any action that contains "open_mail_account" in
        // matching case, such as "x.open_mail_account".
        return (
            "android.intent.action.VIEW" == action ||
                action.contains(
                    "open_mail_account",
                    ignoreCase = false,
                )
            )
    }
}
