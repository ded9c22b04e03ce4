/*
 * Pairs the link the security flow expects with the password-change URL.
 */
package com.meltarix.portal.android.securityverification.network

data class ChangePasswordData(val expectedLink: String, val changePasswordUrl: String)
