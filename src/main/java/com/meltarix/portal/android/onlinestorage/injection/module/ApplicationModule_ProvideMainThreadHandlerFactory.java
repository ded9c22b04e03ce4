/*
 * Dagger factory that returns a new Handler bound to the main looper, so the work posted to it
 * runs on the main thread.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.os.Handler;
import android.os.Looper;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideMainThreadHandlerFactory implements Factory {
  public ApplicationModule_ProvideMainThreadHandlerFactory() {}

  @Override
  public final Object get() {
    return new Handler(Looper.getMainLooper());
  }
}
