/*
 * Builds a new ResourceHelper around the context from the injected provider on each get() call.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideResourceHelperFactory implements Factory {
  public final Provider<Context> contextProvider;

  /**
   * The module is accepted but not stored, because creating the helper needs only the context.
   */
  public ApplicationModule_ProvideResourceHelperFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    Context context = contextProvider.get();
    return new ResourceHelper(context);
  }
}
