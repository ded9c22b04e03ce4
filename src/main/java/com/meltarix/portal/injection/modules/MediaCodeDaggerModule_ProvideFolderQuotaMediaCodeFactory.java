/*
 * Provides a String under the MediaCode qualifier, computed by
 * MediaCodeDaggerModule.provideFolderQuotaMediaCode from the application Context. The qualifier
 * keeps this String binding apart from other bindings of the same type.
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
public final class MediaCodeDaggerModule_ProvideFolderQuotaMediaCodeFactory implements Factory<String> {
  // Held from create and reused for every get.
  private final MediaCodeDaggerModule module;

  private final Provider<Context> appContextProvider;

  private MediaCodeDaggerModule_ProvideFolderQuotaMediaCodeFactory(MediaCodeDaggerModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  // Resolves the Context and recomputes the string on each call; nothing is cached here.
  @Override
  public String get() {
    return provideFolderQuotaMediaCode(module, appContextProvider.get());
  }

  public static MediaCodeDaggerModule_ProvideFolderQuotaMediaCodeFactory create(
      MediaCodeDaggerModule module, Provider<Context> appContextProvider) {
    return new MediaCodeDaggerModule_ProvideFolderQuotaMediaCodeFactory(module, appContextProvider);
  }

  // The module method must return non-null; otherwise checkNotNullFromProvides throws a
  // NullPointerException.
  public static String provideFolderQuotaMediaCode(MediaCodeDaggerModule instance,
      Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideFolderQuotaMediaCode(appContext));
  }
}
