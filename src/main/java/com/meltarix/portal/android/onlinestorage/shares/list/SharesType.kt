/*
 * Lists two share categories, ACTIVE and EXPIRED, each with integer code 0 or 1.
 */
package com.meltarix.portal.android.onlinestorage.shares.list

enum class SharesType(val intValue: Int) {
    ACTIVE(0),
    EXPIRED(1);
}
