package com.meltarix.portal.android.mail.commons.esim

/** Which offer the eSIM entry point shows: an eSIM for capable devices, else a mobile plan. */
enum class ESimOfferType {
    ESIM,
    MOBILFUNK
}
