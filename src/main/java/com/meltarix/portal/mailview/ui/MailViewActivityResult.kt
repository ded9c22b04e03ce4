/*
 * Reads an account id and folder from an activity result Intent, giving null for other request
 * codes or a null Intent.
 */
package com.meltarix.portal.mailview.ui

import android.content.Intent

import com.meltarix.portal.model.Folder

internal data class MailViewActivityResult(
        val accountId: Long,
        val folder: Folder
)

internal fun getResultFromActivityResult(intent: Intent?, requestCode: Int): MailViewActivityResult? {
        if (requestCode == 6903 && intent != null) {
            val accountId = intent.getLongExtra("SmartViewAccountId", -333L)
            // A missing folder extra throws IllegalStateException, while a missing account id
            // yields -333.
            val folder: Folder = checkNotNull(intent.getParcelableExtra("SmartViewFolder"))
            return MailViewActivityResult(accountId, folder)
        }
        return null
    }
