/*
 * Binds the PremiumTrackerAdapter interface to PremiumTrackerAdapterImpl by returning the injected
 * implementation unchanged. Because the module is a Kotlin object, @JvmStatic gives Dagger a
 * static provider method it can call without an instance.
 */
package com.meltarix.portal.android.onlinestorage.injection.module

import androidx.compose.runtime.internal.StabilityInferred

import com.meltarix.portal.android.inapppurchase.analytics.PremiumTrackerAdapter
import com.meltarix.portal.android.onlinestorage.inapppurchase.analytics.PremiumTrackerAdapterImpl

import dagger.Module
import dagger.Provides

import kotlin.jvm.JvmStatic

@Module
@StabilityInferred(parameters = 1)
internal object PremiumTrackingModule {
    @Provides
    @JvmStatic
    @JvmName("providePremiumTrackerAdapter")
    internal fun providePremiumTrackerAdapter(adapter: PremiumTrackerAdapterImpl): PremiumTrackerAdapter {
        return adapter
    }
}
