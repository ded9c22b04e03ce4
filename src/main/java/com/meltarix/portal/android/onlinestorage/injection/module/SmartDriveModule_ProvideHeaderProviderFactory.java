/*
 * Builds a new HeaderProvider from the context of the injected provider on every get() call. The
 * SmartDriveModule argument is accepted but not stored.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;

import com.meltarix.portal.android.lib.rest.HeaderProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SmartDriveModule_ProvideHeaderProviderFactory implements Factory {
  public final Provider<Context> contextProvider;

  public SmartDriveModule_ProvideHeaderProviderFactory(SmartDriveModule module,
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    Context context = contextProvider.get();
    return new HeaderProvider(context);
  }
}
