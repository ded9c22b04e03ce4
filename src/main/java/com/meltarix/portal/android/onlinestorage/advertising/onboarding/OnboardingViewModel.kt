/*
 * Keeps the host API, the navigation store and the local PCL enqueuer as public properties of a
 * lifecycle ViewModel, and adds no behavior of its own.
 */
package com.meltarix.portal.android.onlinestorage.advertising.onboarding

import androidx.lifecycle.ViewModel

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.advertising.pcl.local.LocalPclEnqueuer
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationStore

class OnboardingViewModel(
    val hostApi: HostApi,
    val navigationStore: NavigationStore,
    val localPclEnqueuer: LocalPclEnqueuer
) : ViewModel() {}
