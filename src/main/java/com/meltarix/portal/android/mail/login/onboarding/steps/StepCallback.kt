package com.meltarix.portal.android.mail.login.onboarding.steps

import android.view.View

/**
 * The wizard's host: it hands a step's custom layout view, with the step's position, to that step.
 */
interface StepCallback {
    fun customLayoutViewCallback(customView: View, position: Int)
}
