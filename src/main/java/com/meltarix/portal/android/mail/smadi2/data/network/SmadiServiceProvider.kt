/*
 * Groups a Context and an OkHttpClient, which @JvmField exposes as plain Java fields.
 */
package com.meltarix.portal.android.mail.smadi2.data.network

import android.content.Context
import okhttp3.OkHttpClient

class SmadiServiceProvider(
    @JvmField val applicationContext: Context,
    @JvmField val okHttpClient: OkHttpClient,
)
