/*
 * Identity function that passes the revoked flag through unchanged.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup

internal class PermissionRevokedBoolMapper : (Boolean) -> Boolean {
    override fun invoke(t: Boolean) = t
}
