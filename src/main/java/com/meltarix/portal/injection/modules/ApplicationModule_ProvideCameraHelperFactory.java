/*
 * Builds a CameraHelper from the injected context and a new BitmapFactoryWrapper.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.portal.ui.preferences.BitmapFactoryWrapper;
import com.meltarix.portal.ui.preferences.CameraHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideCameraHelperFactory implements Factory {
  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideCameraHelperFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    Context context = contextProvider.get();
    // Each get call creates both a new wrapper and a new helper, so no bitmap wrapper is shared
    // between helpers.
    return new CameraHelper(new BitmapFactoryWrapper(), context);
  }
}
