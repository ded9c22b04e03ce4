package com.meltarix.portal.android.inapppurchase.billing

/** A Play Store product id. */
typealias ProductId = String
