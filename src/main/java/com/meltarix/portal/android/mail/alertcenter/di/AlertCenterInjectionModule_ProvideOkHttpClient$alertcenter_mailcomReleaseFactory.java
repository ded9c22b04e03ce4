/*
 * Supplies the OkHttpClient by asking the module for it. get delegates to the static method, which
 * fails with NullPointerException if the module returns null. The component honours the Reusable
 * scope metadata by wrapping this factory in SingleCheck. The client is then requested from the
 * module once and reused by the network communicator provider, though without the locking
 * DoubleCheck gives.
 */
package com.meltarix.portal.android.mail.alertcenter.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class AlertCenterInjectionModule_ProvideOkHttpClient$alertcenter_mailcomReleaseFactory implements Factory<OkHttpClient> {
  private final AlertCenterInjectionModule module;

  public AlertCenterInjectionModule_ProvideOkHttpClient$alertcenter_mailcomReleaseFactory(
      AlertCenterInjectionModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient$alertcenter_mailcomRelease(module);
  }

  public static AlertCenterInjectionModule_ProvideOkHttpClient$alertcenter_mailcomReleaseFactory create(
      AlertCenterInjectionModule module) {
    return new AlertCenterInjectionModule_ProvideOkHttpClient$alertcenter_mailcomReleaseFactory(module);
  }

  public static OkHttpClient provideOkHttpClient$alertcenter_mailcomRelease(
      AlertCenterInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient$alertcenter_mailcomRelease());
  }
}
