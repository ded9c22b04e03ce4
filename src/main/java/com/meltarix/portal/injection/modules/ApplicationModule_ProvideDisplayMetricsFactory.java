/*
 * Supplies the app's DisplayMetrics by resolving a Context and passing it to the module's
 * provideDisplayMetrics method, then null-checking the result.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;
import android.util.DisplayMetrics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Marked Singleton in metadata, yet get() fetches the context and asks the module anew on each
 * call. Any sharing of a single DisplayMetrics instance therefore depends on the holder caching
 * this factory's result.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideDisplayMetricsFactory implements Factory<DisplayMetrics> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideDisplayMetricsFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DisplayMetrics get() {
    return provideDisplayMetrics(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideDisplayMetricsFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideDisplayMetricsFactory(module, contextProvider);
  }

  public static DisplayMetrics provideDisplayMetrics(ApplicationModule instance, Context context) {
    // A null from the module method ends in a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideDisplayMetrics(context));
  }
}
