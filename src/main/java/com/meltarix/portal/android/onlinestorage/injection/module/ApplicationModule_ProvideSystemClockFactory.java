/*
 * Returns Kotlin's shared system clock object, the same instance on every get() call.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import dagger.internal.Factory;

import kotlin.time.Clock;

public final class ApplicationModule_ProvideSystemClockFactory implements Factory {
  @Override
  public final Object get() {
    return Clock.System.INSTANCE;
  }
}
