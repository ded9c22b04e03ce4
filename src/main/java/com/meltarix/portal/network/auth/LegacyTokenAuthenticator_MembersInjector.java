package com.meltarix.portal.network.auth;

import android.content.Context;

import okhttp3.OkHttpClient;

/**
 * Sets the injected fields of a LegacyTokenAuthenticator, which is built by hand for one account
 * and then handed to the application component.
 */
public final class LegacyTokenAuthenticator_MembersInjector {
  private LegacyTokenAuthenticator_MembersInjector() {
  }

  public static void injectOkHttpClient(LegacyTokenAuthenticator instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  public static void injectContext(LegacyTokenAuthenticator instance, Context context) {
    instance.context = context;
  }
}
