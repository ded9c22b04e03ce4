/*
 * Picks the first account flagged as default, or else the first account, and returns null when the
 * list is empty.
 */
package com.meltarix.portal.android.mail.netid

import com.meltarix.portal.android.mail.netid.model.NetIdAccount

internal fun ArrayList<NetIdAccount>.getDefaultOrFirst(): NetIdAccount? {
    val default = firstOrNull { it.isDefault }
    return default ?: this.firstOrNull()
}
