package com.meltarix.portal.android.onlinestorage.premium

/**
 * How the selected account can be upsold (see CloudUpsellManager.getUpsellAvailability).
 */
enum class UpsellAvailability {
    /** Through the personalised in-app purchase entry points. */
    SMART_ENTRY_POINTS,

    /** Always offered, through the mail.com upsell path. */
    MAIL_COM,

    /** No upsell for this account. */
    NOT_SUPPORTED,
}
