/*
 * Rejects a null uuid, an empty one, and the placeholder that AccountId.INVALID uses.
 */
@file:JvmName("AccountIdKt")

package com.meltarix.portal.android.mail.account.data

fun isAccountUuidValid(uuid: String?): Boolean {
    return uuid != null && uuid.isNotEmpty() && uuid != "missingAccountUuid"
}
