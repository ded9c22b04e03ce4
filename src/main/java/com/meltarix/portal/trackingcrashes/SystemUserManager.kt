/*
 * Reports whether the process's own user handle is missing from the profiles that UserManager
 * lists, serving as a UserRestrictionProvider.
 */
package com.meltarix.portal.trackingcrashes

import android.content.Context
import android.os.UserManager

@Suppress("DEPRECATION")
class SystemUserManager(val context: Context) : UserRestrictionProvider {
    val currentUserHandleProvider = DefaultCurrentUserHandleProvider()

    override fun isCurrentUserRestricted(): Boolean {
        // Falls back to false when the service is not a UserManager or no handle is returned.
        return context.getSystemService(Context.USER_SERVICE).let {
            it as? UserManager
        }?.let { userManager ->
            android.os.Process.myUserHandle()?.let { handle ->
                userManager.userProfiles.contains(handle).not()
            }
        } ?: false
    }
}
