/*
 * Holds the preferences, context and identity repository that updateMailSignatureIfNecessary uses
 * to replace outdated default signatures.
 */
package com.meltarix.portal.helper

import android.content.Context
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo

class MailSignatureUpdater internal constructor(
    @JvmField val preferences: Preferences,
    @JvmField val context: Context,
    @JvmField internal val identityRepo: IdentityRepo
)
