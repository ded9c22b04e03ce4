/*
 * Supplies the OkHttpClient held by a MailSyncInjectionModule, so every get() returns the client
 * the module field references at that time.
 */
package com.meltarix.portal.android.mail.mailsync.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class MailSyncInjectionModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  public final MailSyncInjectionModule module;

  public MailSyncInjectionModule_ProvideOkHttpClientFactory(MailSyncInjectionModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    OkHttpClient okHttpClient = module.okHttpClient;
    // A null client throws NullPointerException here rather than being handed on to consumers.
    return Preconditions.checkNotNullFromProvides(okHttpClient);
  }
}
