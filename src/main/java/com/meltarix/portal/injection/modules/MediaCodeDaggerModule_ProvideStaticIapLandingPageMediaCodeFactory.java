/*
 * Produces a MediaCode-qualified String by calling
 * MediaCodeDaggerModule.provideStaticIapLandingPageMediaCode with the application Context. Without
 * the qualifier this binding would clash with any other String binding in the graph.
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
public final class MediaCodeDaggerModule_ProvideStaticIapLandingPageMediaCodeFactory implements Factory<String> {
  // Stored once by create and shared by all later get calls.
  private final MediaCodeDaggerModule module;

  private final Provider<Context> appContextProvider;

  private MediaCodeDaggerModule_ProvideStaticIapLandingPageMediaCodeFactory(
      MediaCodeDaggerModule module, Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  // The Context is fetched from its provider on every call, and the string is recomputed from it
  // each time, with no caching.
  @Override
  public String get() {
    return provideStaticIapLandingPageMediaCode(module, appContextProvider.get());
  }

  public static MediaCodeDaggerModule_ProvideStaticIapLandingPageMediaCodeFactory create(
      MediaCodeDaggerModule module, Provider<Context> appContextProvider) {
    return new MediaCodeDaggerModule_ProvideStaticIapLandingPageMediaCodeFactory(module, appContextProvider);
  }

  // Fails with a NullPointerException from checkNotNullFromProvides if the module method returns
  // null.
  public static String provideStaticIapLandingPageMediaCode(MediaCodeDaggerModule instance,
      Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideStaticIapLandingPageMediaCode(appContext));
  }
}
