/*
 * Supplies values the graph cannot build by itself: a mobile context listener handed in from
 * outside, and the dispatcher for background work.
 */
package com.meltarix.portal.android.mail.premium.advertisementstatus.di

import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider

import dagger.Lazy
import dagger.Module
import dagger.Provides

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
internal class AdvertisementStatusModule(
    private val mobileContextListener: Lazy<NetworkCommunicatorProvider.MobileContextListener>
) {
    @Provides
    fun provideMobileContextListener(): NetworkCommunicatorProvider.MobileContextListener {
        // Lazy defers resolving the listener until something first requests it.
        return mobileContextListener.get()
    }
    @Provides
    fun provideBackgroundDispatcher(): CoroutineDispatcher {
        // Every CoroutineDispatcher injected from this component is IO.
        return Dispatchers.IO
    }
}
