package com.meltarix.portal.android.onlinestorage.account.deletion

import android.content.Context
import okhttp3.OkHttpClient

/**
 * What the account deletion URL lookup uses for the account's mobile context and its one-time-token
 * jump: the context and the client that does not follow redirects.
 */
class AccountDeletionOttProvider(
    val context: Context,
    val okHttpClient: OkHttpClient,
)
