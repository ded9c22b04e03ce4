package com.meltarix.portal.android.mail.premium.advertisementstatus.di

import androidx.lifecycle.LifecycleObserver

/**
 * What the advertisement-status component offers outside the module: the observer that starts and
 * stops the ad-status coordination with the app's lifecycle.
 */
interface AdvertisementStatusComponent {
    fun provideLifecycleObserver(): LifecycleObserver
}
