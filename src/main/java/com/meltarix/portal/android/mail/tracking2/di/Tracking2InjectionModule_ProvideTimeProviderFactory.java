/*
 * Supplies a TimeProvider, building a new one with no dependencies on every get() call.
 */
package com.meltarix.portal.android.mail.tracking2.di;

import com.meltarix.portal.android.lib.util.TimeProvider;

import dagger.internal.Factory;

public final class Tracking2InjectionModule_ProvideTimeProviderFactory
    implements Factory {
  @Override
  public final Object get() {
    return new TimeProvider();
  }
}
