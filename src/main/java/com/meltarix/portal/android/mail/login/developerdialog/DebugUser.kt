package com.meltarix.portal.android.mail.login.developerdialog

import com.meltarix.portal.android.mail.account.data.Account2

/**
 * All fields default, so DebugUser() means no account, no category, no premium.
 */
data class DebugUser(val account: Account2? = null, val category: String? = null, val hasPremium: Boolean = false)
