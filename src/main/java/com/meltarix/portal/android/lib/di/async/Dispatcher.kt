/*
 * Runtime-retained annotation that tags an element with a single UipDispatchers value.
 */
package com.meltarix.portal.android.lib.di.async

import kotlin.annotation.AnnotationRetention.RUNTIME

@Retention(RUNTIME)
annotation class Dispatcher(val uipDispatcher: UipDispatchers)
