/*
 * Exposes coroutine contexts for I/O, main and default work; Provider returns the concrete
 * DispatcherComponentImpl.
 */
package com.meltarix.portal.android.lib.di.async

import kotlin.coroutines.CoroutineContext

interface DispatcherComponent {

    fun ioDispatcher(): CoroutineContext

    fun mainDispatcher(): CoroutineContext

    fun defaultDispatcher(): CoroutineContext

    interface Provider {
        fun provideComponent(): DaggerDispatcherComponent.DispatcherComponentImpl
    }
}
