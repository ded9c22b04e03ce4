/*
 * Builds three coroutine scopes, for IO, main and default work, each from a dispatcher the caller
 * must hand to the builder. The builder binds the three CoroutineContext instances under
 * Dispatcher qualifiers. The module wraps each one in a CoroutineScope with a fresh SupervisorJob,
 * and the component exposes the scopes under CoroutineScopeQualifier tags. The provider methods
 * carry no scope annotation, so each request builds a new scope with its own job.
 */
package com.meltarix.portal.injection

import androidx.compose.runtime.internal.StabilityInferred

import com.meltarix.portal.android.lib.di.async.CoroutineScopeQualifier
import com.meltarix.portal.android.lib.di.async.Dispatcher
import com.meltarix.portal.android.lib.di.async.Scope
import com.meltarix.portal.android.lib.di.async.UipDispatchers

import dagger.BindsInstance
import dagger.Component
import dagger.Provides

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Component(
    modules = [
        ScopeComponent.Module::class,
    ]
)
interface ScopeComponent {

    @CoroutineScopeQualifier(Scope.IO)
    fun ioScope(): CoroutineScope

    @CoroutineScopeQualifier(Scope.Main)
    fun mainScope(): CoroutineScope

    @CoroutineScopeQualifier(Scope.Default)
    fun defaultScope(): CoroutineScope

    /**
     * All three dispatcher setters must be called before build(), because Dagger rejects a build
     * with an unset bound instance.
     */
    @Component.Builder
    interface Builder {

        @BindsInstance
        fun ioDispatcher(@Dispatcher(UipDispatchers.IO) dispatcher: CoroutineContext): Builder

        @BindsInstance
        fun mainDispatcher(@Dispatcher(UipDispatchers.Main) dispatcher: CoroutineContext): Builder

        @BindsInstance
        fun defaultDispatcher(@Dispatcher(UipDispatchers.Default) dispatcher: CoroutineContext): Builder

        fun build(): ScopeComponent
    }

    @dagger.Module
    @StabilityInferred(parameters = 1)
    class Module {

        /**
         * SupervisorJob keeps one failed child coroutine from cancelling its siblings or the scope
         * itself.
         */
        @Provides
        @CoroutineScopeQualifier(Scope.IO)
        fun provideIoScope(@Dispatcher(UipDispatchers.IO) dispatcher: CoroutineContext) = CoroutineScope(dispatcher + SupervisorJob())

        /**
         * Built on the injected main dispatcher with its own SupervisorJob.
         */
        @Provides
        @CoroutineScopeQualifier(Scope.Main)
        fun provideMainScope(@Dispatcher(UipDispatchers.Main) dispatcher: CoroutineContext) = CoroutineScope(dispatcher + SupervisorJob())

        @Provides
        @CoroutineScopeQualifier(Scope.Default)
        fun provideDefaultScope(@Dispatcher(UipDispatchers.Default) dispatcher: CoroutineContext) = CoroutineScope(dispatcher + SupervisorJob())
    }
}
