/*
 * Returns a new UpsellingPreferences on each get() call. It takes no dependencies, so the factory
 * holds no fields.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideUpsellingPreferencesFactory implements Factory {
  @Override
  public final Object get() {
    return new UpsellingPreferences();
  }
}
