package com.meltarix.portal.android.mail.tracking2.model

/**
 * @property FREE sets value to 0
 * @property PAYMAIL sets value to 1
 */
enum class UserLevel(val value: String) {
    /**
     * The value is a String, so compare it with "0" or "1", not with numbers.
     */
    FREE("0"),
    PAYMAIL("1")
}
