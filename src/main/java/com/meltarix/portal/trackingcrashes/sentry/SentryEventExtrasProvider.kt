/*
 * Holds a context, the app version history and a Dagger Lazy account manager, which is created
 * only on its first get().
 */
package com.meltarix.portal.trackingcrashes.sentry

import android.content.Context

import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.helper.versionhistory.BasicAppVersionHistory

import dagger.Lazy

class SentryEventExtrasProvider(
    val context: Context,
    val appVersionHistory: BasicAppVersionHistory,
    val accountManager: Lazy<AccountManager>,
)
