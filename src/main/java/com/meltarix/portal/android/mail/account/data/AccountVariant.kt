package com.meltarix.portal.android.mail.account.data

/**
 * What a screen can show as "the account": a single [Account2] or the [UnifiedAccount] of all.
 */
sealed interface AccountVariant
