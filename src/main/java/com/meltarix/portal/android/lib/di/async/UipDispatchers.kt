package com.meltarix.portal.android.lib.di.async

/**
 * The dispatchers that [DispatchersModule] binds, one to a [Dispatcher] qualifier value.
 */
enum class UipDispatchers {
    IO,
    Default,
    Main,
}
