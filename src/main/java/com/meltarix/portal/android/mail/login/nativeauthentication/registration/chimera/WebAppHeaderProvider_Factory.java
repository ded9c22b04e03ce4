/*
 * Builds a WebAppHeaderProvider from a Context and a UserAgentCreator. Both are fetched through
 * providers on every request, so this factory keeps no instance of its own.
 */
package com.meltarix.portal.android.mail.login.nativeauthentication.registration.chimera;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope metadata records that no scope applies, and each get constructs a new
 * WebAppHeaderProvider.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WebAppHeaderProvider_Factory implements Factory<WebAppHeaderProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<UserAgentCreator> userAgentCreatorProvider;

  public WebAppHeaderProvider_Factory(Provider<Context> contextProvider,
      Provider<UserAgentCreator> userAgentCreatorProvider) {
    this.contextProvider = contextProvider;
    this.userAgentCreatorProvider = userAgentCreatorProvider;
  }

  @Override
  public WebAppHeaderProvider get() {
    // Resolves the context first and then the creator. If either provider throws, no
    // WebAppHeaderProvider is built.
    return newInstance(contextProvider.get(), userAgentCreatorProvider.get());
  }

  public static WebAppHeaderProvider_Factory create(Provider<Context> contextProvider,
      Provider<UserAgentCreator> userAgentCreatorProvider) {
    return new WebAppHeaderProvider_Factory(contextProvider, userAgentCreatorProvider);
  }

  // Lets callers that already hold both values construct the object directly, without any
  // providers.
  public static WebAppHeaderProvider newInstance(Context context,
      UserAgentCreator userAgentCreator) {
    return new WebAppHeaderProvider(context, userAgentCreator);
  }
}
