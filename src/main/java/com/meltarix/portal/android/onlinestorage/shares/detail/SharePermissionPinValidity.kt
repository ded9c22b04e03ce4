package com.meltarix.portal.android.onlinestorage.shares.detail

/**
 * The outcome of checking the PIN typed for a share.
 */
enum class SharePermissionPinValidity {
    VALID_PIN,
    PIN_REQUIRED,
    WRONG_LENGTH_PIN,
    NON_ALPHANUMERIC_PIN,
}
