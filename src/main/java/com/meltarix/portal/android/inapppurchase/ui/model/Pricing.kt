/*
 * Holds a display price string, its billing period and a trial length in days.
 */
package com.meltarix.portal.android.inapppurchase.ui.model

data class Pricing(val price: String, val period: PricingPeriod, val trialPeriodDays: Int)
