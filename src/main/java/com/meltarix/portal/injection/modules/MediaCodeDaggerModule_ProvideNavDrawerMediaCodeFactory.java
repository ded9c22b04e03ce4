/*
 * Yields a MediaCode-qualified String taken from MediaCodeDaggerModule.provideNavDrawerMediaCode
 * with the application Context. The qualifier is what lets injection sites ask for this String
 * rather than an unqualified one.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.meltarix.portal.injection.qualifiers.MediaCode")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MediaCodeDaggerModule_ProvideNavDrawerMediaCodeFactory implements Factory<String> {
  // The module instance given to create, used by every get.
  private final MediaCodeDaggerModule module;

  private final Provider<Context> appContextProvider;

  private MediaCodeDaggerModule_ProvideNavDrawerMediaCodeFactory(MediaCodeDaggerModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  // Each call asks the provider for the Context again and lets the module compute a new string; no
  // value is kept between calls.
  @Override
  public String get() {
    return provideNavDrawerMediaCode(module, appContextProvider.get());
  }

  public static MediaCodeDaggerModule_ProvideNavDrawerMediaCodeFactory create(
      MediaCodeDaggerModule module, Provider<Context> appContextProvider) {
    return new MediaCodeDaggerModule_ProvideNavDrawerMediaCodeFactory(module, appContextProvider);
  }

  // A null return from the module method makes checkNotNullFromProvides throw a
  // NullPointerException.
  public static String provideNavDrawerMediaCode(MediaCodeDaggerModule instance,
      Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideNavDrawerMediaCode(appContext));
  }
}
