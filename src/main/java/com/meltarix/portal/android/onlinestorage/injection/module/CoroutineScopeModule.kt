/*
 * Dagger module that provides three qualified CoroutineScopes, for Main, Default and IO. Each
 * scope combines the matching injected dispatcher with its own SupervisorJob.
 */
package com.meltarix.portal.android.onlinestorage.injection.module

import androidx.compose.runtime.internal.StabilityInferred

import com.meltarix.portal.android.lib.di.async.CoroutineScopeQualifier
import com.meltarix.portal.android.lib.di.async.Dispatcher
import com.meltarix.portal.android.lib.di.async.Scope
import com.meltarix.portal.android.lib.di.async.UipDispatchers

import dagger.Module
import dagger.Provides

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Module
@StabilityInferred(parameters = 1)
internal object CoroutineScopeModule {

    @CoroutineScopeQualifier(scope = Scope.Main)
    @Provides
    fun provideMainScope(
        @Dispatcher(uipDispatcher = UipDispatchers.Main) dispatcher: CoroutineContext
    ): CoroutineScope {
        // With SupervisorJob, one failing child coroutine does not cancel the scope or its
        // siblings. The provider is unscoped, so each injection gets a new scope with its own job.
        return CoroutineScope(dispatcher + SupervisorJob())
    }

    @CoroutineScopeQualifier(scope = Scope.Default)
    @Provides
    fun provideDefaultScope(
        @Dispatcher(uipDispatcher = UipDispatchers.Default) dispatcher: CoroutineContext
    ): CoroutineScope {
        return CoroutineScope(dispatcher + SupervisorJob())
    }

    @CoroutineScopeQualifier(scope = Scope.IO)
    @Provides
    fun provideIoScope(
        @Dispatcher(uipDispatcher = UipDispatchers.IO) dispatcher: CoroutineContext
    ): CoroutineScope {
        return CoroutineScope(dispatcher + SupervisorJob())
    }
}
