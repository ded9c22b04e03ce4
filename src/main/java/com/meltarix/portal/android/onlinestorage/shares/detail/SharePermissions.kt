/*
 * Holds the permission settings of one share, with a hand-written hash and text form.
 */
package com.meltarix.portal.android.onlinestorage.shares.detail

data class SharePermissions(
    val pin: String?,
    val isWritable: Boolean,
    val hasMultiOptions: Boolean,
    val notificationsEnabled: Boolean,
    val hasPin: Boolean
) {

    // isWritable comes first in the hash and the text form
    override fun hashCode(): Int {
        // Uses the usual 31-multiplier scheme, with a null pin counted as 0. The generated equals
        // compares all five fields, so objects that are equal still hash alike.
        var result = isWritable.hashCode()
        result = result * 31 + (pin?.hashCode() ?: 0)
        result = result * 31 + hasMultiOptions.hashCode()
        result = result * 31 + notificationsEnabled.hashCode()
        result = result * 31 + hasPin.hashCode()
        return result
    }

    override fun toString() =
        "SharePermissions(isWritable=$isWritable, pin=$pin, hasMultiOptions=$hasMultiOptions, " +
            "notificationsEnabled=$notificationsEnabled, hasPin=$hasPin)"
}
