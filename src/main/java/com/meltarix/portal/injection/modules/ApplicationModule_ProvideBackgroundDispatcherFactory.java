/*
 * Supplies the kotlinx Dispatchers.IO instance as the background dispatcher, passed through
 * Dagger's non-null check.
 */
package com.meltarix.portal.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Dispatchers;

public final class ApplicationModule_ProvideBackgroundDispatcherFactory implements Factory {
  @Override
  public final Object get() {
    return Preconditions.checkNotNullFromProvides(Dispatchers.getIO());
  }
}
