package com.meltarix.portal.android.mail.tracking.data

/**
 * The brand of an account as tracking reports it: [brand] and [country] go into the batch
 * header separately, [combinedBrand] joins them.
 */
enum class TrackingBrand(val brand: String, val country: String) {
    WEB_DE("webde", "de"),
    MAIL_COM("mailcom", "com"),
    ONE_AND_ONE("1und1", "de"),
    GMX_NET("gmx", "net"),
    GMX_COM("gmx", "com"),
    UNKNOWN("", "");

    val combinedBrand: String
        get() = brand + country
}
