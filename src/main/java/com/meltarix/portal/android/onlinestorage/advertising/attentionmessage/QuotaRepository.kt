/*
 * Holds the context and IO coroutine context used when reading account quotas.
 */
package com.meltarix.portal.android.onlinestorage.advertising.attentionmessage

import android.content.Context

import kotlin.coroutines.CoroutineContext

class QuotaRepository(val context: Context, val ioDispatcher: CoroutineContext)
