package com.meltarix.portal.android.lib.di.async

/**
 * The coroutine scopes that a [CoroutineScopeQualifier] tells apart.
 */
enum class Scope {
    IO,
    Default,
    Main,
}
