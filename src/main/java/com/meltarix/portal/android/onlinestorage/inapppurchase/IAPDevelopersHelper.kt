/*
 * Keeps a Context in an internal property and declares no methods.
 */
package com.meltarix.portal.android.onlinestorage.inapppurchase

import android.content.Context

class IAPDevelopersHelper(
    internal val context: Context,
)
