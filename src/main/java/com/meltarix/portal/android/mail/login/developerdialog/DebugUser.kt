package com.meltarix.portal.android.mail.login.developerdialog

import com.meltarix.portal.android.mail.account.data.Account2

/**
 * All fields default, so DebugUser() means no account, no category, no premium.
 */
data class DebugUser(
    val account: Account2? = null,
    val category: String? = null,
    val hasPremium: Boolean = false,
    // What the developer dialog shows of a test user and logs in with.
    val name: String = "",
    val host: String = "",
    val email: String = "",
    val username: String = "",
    val password: String? = null,
    val protocol: String = "",
    val brand: String? = null,
)
