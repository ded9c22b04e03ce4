/*
 * Reverse lookup from an HttpUrl to the first MobileService whose id matches its host, else null.
 */
@file:JvmName("MobileServiceKt")

package com.meltarix.portal.android.lib.retrofit.interceptor

import okhttp3.HttpUrl

private const val SCHEMA = "https"
const val HEADER_ACCOUNT_ID = "X-ACCOUNT-ID"

fun HttpUrl.asMobileService(): MobileService? = MobileService.entries.firstOrNull { it.matches(this) }
