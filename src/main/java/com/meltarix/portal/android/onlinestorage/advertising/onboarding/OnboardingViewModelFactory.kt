/*
 * Builds OnboardingViewModel for a ViewModelProvider. It hands over the host API and PCL enqueuer
 * it was given, and makes a fresh NavigationStore from the context on each create call.
 */
package com.meltarix.portal.android.onlinestorage.advertising.onboarding

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.advertising.pcl.local.LocalPclEnqueuer
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationStore

class OnboardingViewModelFactory(
    val context: Context,
    val hostApi: HostApi,
    val localPclEnqueuer: LocalPclEnqueuer
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts OnboardingViewModel or any supertype of it, such as ViewModel itself. Any other
        // requested class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(OnboardingViewModel::class.java)) {
            return OnboardingViewModel(hostApi, NavigationStore(context), localPclEnqueuer) as T
        }
        throw IllegalArgumentException(modelClass.canonicalName + " is not assignable from OnboardingViewModel")
    }

}
