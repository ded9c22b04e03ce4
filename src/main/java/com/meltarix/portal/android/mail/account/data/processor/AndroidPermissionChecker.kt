/*
 * Holds the context that AccountDisplayNameResolver checks permissions against.
 */
package com.meltarix.portal.android.mail.account.data.processor

import android.content.Context

internal class AndroidPermissionChecker(val appContext : Context) {
}
