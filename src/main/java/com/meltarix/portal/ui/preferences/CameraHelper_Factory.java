/*
 * Creates CameraHelper objects by pulling a BitmapFactoryWrapper and an Android Context from their
 * providers on every get() and passing them to the constructor. create() stores the two providers,
 * and newInstance() lets callers pass values they already hold.
 */
package com.meltarix.portal.ui.preferences;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CameraHelper_Factory implements Factory<CameraHelper> {
  private final Provider<BitmapFactoryWrapper> bitmapFactoryProvider;

  private final Provider<Context> contextProvider;

  private CameraHelper_Factory(Provider<BitmapFactoryWrapper> bitmapFactoryProvider,
      Provider<Context> contextProvider) {
    this.bitmapFactoryProvider = bitmapFactoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CameraHelper get() {
    // Nothing is cached here. Two get() calls build two helpers, each with whatever the providers
    // return at that moment.
    return newInstance(bitmapFactoryProvider.get(), contextProvider.get());
  }

  public static CameraHelper_Factory create(Provider<BitmapFactoryWrapper> bitmapFactoryProvider,
      Provider<Context> contextProvider) {
    return new CameraHelper_Factory(bitmapFactoryProvider, contextProvider);
  }

  public static CameraHelper newInstance(BitmapFactoryWrapper bitmapFactory, Context context) {
    return new CameraHelper(bitmapFactory, context);
  }
}
