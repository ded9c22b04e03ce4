/*
 * Holds only an Android Context and declares no behaviour of its own.
 */
package com.meltarix.portal.android.mail.uppnative.data.network

import android.content.Context

class AccessTokenProviderFactory(
    val appContext: Context,
)
