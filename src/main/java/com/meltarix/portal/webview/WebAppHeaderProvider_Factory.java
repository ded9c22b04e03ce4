/*
 * Builds WebAppHeaderProvider objects from a Context provider. get() fetches a Context each time
 * and delegates to newInstance, which callers that already hold a Context can also use directly.
 */
package com.meltarix.portal.webview;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebAppHeaderProvider_Factory implements Factory<WebAppHeaderProvider> {
  // Held unchanged for the factory's lifetime. It is first read when get() runs, not during
  // construction.
  private final Provider<Context> contextProvider;

  public WebAppHeaderProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WebAppHeaderProvider get() {
    // A new WebAppHeaderProvider is created on every call, so separate callers get separate
    // objects.
    return newInstance(contextProvider.get());
  }

  public static WebAppHeaderProvider_Factory create(Provider<Context> contextProvider) {
    return new WebAppHeaderProvider_Factory(contextProvider);
  }

  public static WebAppHeaderProvider newInstance(Context context) {
    return new WebAppHeaderProvider(context);
  }
}
