package com.meltarix.portal.android.inapppurchase.ui.model

/**
 * The billing period of a subscription offer, as read from its ISO 8601 period (PeriodHelper).
 */
enum class PricingPeriod {
    WEEK,
    WEEKS_4,
    MONTH,
    MONTH_3,
    MONTH_6,
    YEAR
}
