/*
 * Pairs each subtype with a string value, from which its notification tag and request code derive.
 */
package com.meltarix.portal.android.securityverification.type

enum class SecuritySubtype(@JvmField val value: String) {
    UNVERIFIED_LOGIN("CONFIRM_CLIENT"),
    SUSPICIOUS_LOGIN("SUSPICIOUS_LOGIN");

    /**
     * UNVERIFIED_LOGIN gives "security-CONFIRM_CLIENT", built from its value rather than its
     * constant name.
     */
    @JvmField
    val notificationTag = "security-$value"

    @JvmField
    val requestCode = value.hashCode()
}
