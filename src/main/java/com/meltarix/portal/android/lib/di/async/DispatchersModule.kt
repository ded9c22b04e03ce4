/*
 * Provides three CoroutineContext bindings for the IO, Default and Main dispatchers from the
 * kotlinx Dispatchers object. All three share one return type, so each is tagged with a different
 * Dispatcher value to keep them apart.
 */
package com.meltarix.portal.android.lib.di.async

import androidx.compose.runtime.internal.StabilityInferred
import dagger.Module
import dagger.Provides
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.Dispatchers

@Module
@StabilityInferred(parameters = 1)
object DispatchersModule {
    @Dispatcher(UipDispatchers.IO)
    @Provides
    @JvmStatic
    fun providesIoDispatcher(): CoroutineContext = Dispatchers.IO

    @Dispatcher(UipDispatchers.Default)
    @Provides
    @JvmStatic
    fun providesDefaultDispatcher(): CoroutineContext = Dispatchers.Default

    @Dispatcher(UipDispatchers.Main)
    @Provides
    @JvmStatic
    fun providesMainDispatcher(): CoroutineContext = Dispatchers.Main
}
