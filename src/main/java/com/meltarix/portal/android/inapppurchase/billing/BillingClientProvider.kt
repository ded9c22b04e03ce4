package com.meltarix.portal.android.inapppurchase.billing

import android.content.Context

/**
 * Holds the [Context] which is used to create billing clients.
 */
class BillingClientProvider(
    val context: Context
)
