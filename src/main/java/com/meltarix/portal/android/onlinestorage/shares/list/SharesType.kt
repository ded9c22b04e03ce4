package com.meltarix.portal.android.onlinestorage.shares.list

enum class SharesType(intValue: Int) {
    ACTIVE(0),
    EXPIRED(1);

    /**
     * Despite its name this is a Boolean: false for ACTIVE (0), true for EXPIRED (1).
     */
    val intValue = intValue != 0
}
