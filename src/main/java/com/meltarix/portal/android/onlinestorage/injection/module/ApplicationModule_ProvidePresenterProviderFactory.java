/*
 * Returns a new PresenterProvider on every get() call. It is built with no dependencies, so each
 * caller gets its own instance.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.onlinestorage.injection.PresenterProvider;

import dagger.internal.Factory;

import java.util.HashMap;

public final class ApplicationModule_ProvidePresenterProviderFactory implements Factory {
  @Override
  public final Object get() {
    PresenterProvider presenterProvider = new PresenterProvider();
    new HashMap<>();
    return presenterProvider;
  }
}
