/*
 * Bridges Rx doOnSuccess to the suspend handleSmartInboxUploadPermission by blocking the io thread
 * until it returns.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel

import kotlinx.coroutines.runBlocking

class SmartInboxSettingCallback(private val model: OnboardingViewModel) : (Boolean) -> Unit {
    override fun invoke(newValue: Boolean) = runBlocking { model.handleSmartInboxUploadPermission(newValue) }
}
