package com.meltarix.portal.android.inapppurchasenew.domain.mapping

import com.meltarix.portal.android.inapppurchase.R
import com.meltarix.portal.android.inapppurchase.ui.model.Pricing
import com.meltarix.portal.android.inapppurchase.ui.model.PricingPeriod
import com.meltarix.portal.android.inapppurchasenew.ui.model.IapColors
import com.meltarix.portal.android.lib.string.StringValue

/**
 * FOUR_WEEKS uses the plural weeks resource with a count of 4 rather than the month string, so a
 * four-week period is never shown as a month.
 */
@Suppress("MagicNumber")
fun Pricing.pricingPeriodStringValue(): StringValue.Resource = when (period) {
    PricingPeriod.WEEK -> StringValue.Resource(R.string.iap_week)
    PricingPeriod.FOUR_WEEKS -> StringValue.Resource(R.string.iap_weeks_count, listOf(4))
    PricingPeriod.MONTH -> StringValue.Resource(R.string.iap_month)
    PricingPeriod.THREE_MONTHS -> StringValue.Resource(R.string.iap_months_count, listOf(3))
    PricingPeriod.SIX_MONTHS -> StringValue.Resource(R.string.iap_months_count, listOf(6))
    PricingPeriod.YEAR -> StringValue.Resource(R.string.iap_year)
}

@Suppress("FunctionMaxLength")
fun String.toIapColor(applyPremiumLookAndFeel: Boolean): IapColors {
    return when (this) {
        IapColors.PRIMARY.name -> IapColors.PRIMARY
        // PREMIUM is shown only when the button asks for the premium look and is otherwise shown
        // as EVENT. Names are matched exactly, so any other or differently cased name falls back
        // to DEFAULT.
        IapColors.PREMIUM.name -> if (applyPremiumLookAndFeel) IapColors.PREMIUM else IapColors.EVENT
        IapColors.EVENT.name -> IapColors.EVENT
        else -> IapColors.DEFAULT
    }
}
