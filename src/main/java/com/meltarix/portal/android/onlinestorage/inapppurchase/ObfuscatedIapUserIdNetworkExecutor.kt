package com.meltarix.portal.android.onlinestorage.inapppurchase

import android.content.Context

import com.meltarix.portal.android.onlinestorage.network.SessionController

import okhttp3.OkHttpClient

class ObfuscatedIapUserIdNetworkExecutor(
    val context: Context,
    val okHttpClient: OkHttpClient,
    private val sessionController: SessionController?,
)
