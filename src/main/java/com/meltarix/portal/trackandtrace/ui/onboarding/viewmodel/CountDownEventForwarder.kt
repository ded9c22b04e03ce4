/*
 * Passes each received event unchanged to the view model's countDownLiveData through postValue,
 * from any thread.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel

import com.meltarix.portal.util.viewmodel.Event

class CountDownEventForwarder(private val model: OnboardingViewModel) : (Event<Any?>) -> Unit {
    override fun invoke(event: Event<Any?>) = model.countDownLiveData.postValue(event)
}
