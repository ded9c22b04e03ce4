/*
 * Holds only the Context used to read redirect URL strings.
 */
package com.meltarix.portal.account.permission

import android.content.Context

class AccountPermissionUriBuilder(
    val context: Context,
)
