package com.meltarix.portal.trackingcrashes

/** Tells whether the app runs for a restricted user, such as a work or guest profile. */
interface UserRestrictionProvider {
    fun isCurrentUserRestricted(): Boolean
}
