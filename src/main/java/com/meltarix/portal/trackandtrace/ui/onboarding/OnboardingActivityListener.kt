/*
 * Contract for registering a bottom-scroll listener tied to one permission record and its
 * fragment.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

import com.meltarix.portal.ui.smartinbox.PermissionData

interface OnboardingActivityListener {
    fun registerBottomScrollListener(permissionData: PermissionData, fragment: OnboardingPermissionFragment)
}
