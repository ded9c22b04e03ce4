/*
 * One parsed cookie, whose value is null when the entry lacks '='.
 */
package com.meltarix.portal.android.mail.login.utils.cookies

data class CookieNameValuePair(val name: String, val value: String?)
