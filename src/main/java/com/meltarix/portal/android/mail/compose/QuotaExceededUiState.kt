package com.meltarix.portal.android.mail.compose

/**
 * Whether a quota-exceeded dialog is shown, and whether it offers an upgrade.
 */
enum class QuotaExceededUiState {
    HIDE,
    SHOW,
    SHOW_WITH_UPSELL,
}
