/*
 * Supplies the OkHttpClient tagged with the StandardHttpClient qualifier by delegating to the
 * module's provideOkHttpClient method. The stored module is the only state; get() reads it on
 * every call and keeps no result, so each call runs the module method again.
 */
package com.meltarix.portal.mailview.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata("com.meltarix.portal.android.lib.network.StandardHttpClient")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MailViewInjectionModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final MailViewInjectionModule module;

  public MailViewInjectionModule_ProvideOkHttpClientFactory(MailViewInjectionModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }

  public static MailViewInjectionModule_ProvideOkHttpClientFactory create(
      MailViewInjectionModule module) {
    return new MailViewInjectionModule_ProvideOkHttpClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(MailViewInjectionModule instance) {
    // A null from the module method fails here with a NullPointerException rather than reaching
    // the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient());
  }
}
