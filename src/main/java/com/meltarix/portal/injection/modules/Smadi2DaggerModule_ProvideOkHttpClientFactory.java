package com.meltarix.portal.injection.modules;

import dagger.internal.Factory;
import okhttp3.OkHttpClient;

/**
 * Builds a new OkHttpClient for the smadi2 service on every call; nothing is shared between calls.
 */
public final class Smadi2DaggerModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private Smadi2DaggerModule_ProvideOkHttpClientFactory() {
  }

  @Override
  public OkHttpClient get() {
    return new OkHttpClient.Builder().build();
  }

  public static Smadi2DaggerModule_ProvideOkHttpClientFactory create(Smadi2DaggerModule module) {
    return new Smadi2DaggerModule_ProvideOkHttpClientFactory();
  }
}
