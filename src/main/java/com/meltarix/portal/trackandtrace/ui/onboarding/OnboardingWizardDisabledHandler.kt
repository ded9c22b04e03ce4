/*
 * On an unhandled Event carrying true, calls the activity's goBack and then finish; false, null or
 * handled events do nothing.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

import com.meltarix.portal.util.viewmodel.Event

class OnboardingWizardDisabledHandler(private val activity: OnboardingActivity) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        (value as Event<*>?)?.contentIfNotHandled?.let {
            if (it as Boolean){
                activity.goBack()
                activity.finish()
            }
        }
    }
}
