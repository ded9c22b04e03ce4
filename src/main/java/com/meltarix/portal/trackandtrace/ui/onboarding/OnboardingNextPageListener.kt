/*
 * Advances the onboarding pager on click by calling moveToNextPage with false, whereas the
 * settings handler passes true.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

import android.view.View

class OnboardingNextPageListener(private val activity: OnboardingActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.moveToNextPage(false)
    }
}
