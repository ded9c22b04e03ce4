/*
 * Supplies the OkHttpClient for the tracking graph by calling the module's provideOkHttpClient
 * each time get runs and rejecting a null result.
 */
package com.meltarix.portal.android.mail.tracking.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("com.meltarix.portal.android.mail.tracking.TrackingScope")
@QualifierMetadata
@DaggerGenerated
public final class TrackingInjectionModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final TrackingInjectionModule module;

  public TrackingInjectionModule_ProvideOkHttpClientFactory(TrackingInjectionModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // This class keeps no reference to the client it returns, so each get yields whatever the
    // module method returns on that call, whether a new client or a shared one.
    return provideOkHttpClient(module);
  }

  public static TrackingInjectionModule_ProvideOkHttpClientFactory create(
      TrackingInjectionModule module) {
    return new TrackingInjectionModule_ProvideOkHttpClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(TrackingInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient());
  }
}
