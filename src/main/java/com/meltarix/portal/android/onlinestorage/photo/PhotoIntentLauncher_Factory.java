package com.meltarix.portal.android.onlinestorage.photo;

import android.content.Context;

import com.meltarix.portal.android.lib.util.TimeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is declared, so every get() creates a new PhotoIntentLauncher. Each call asks the
 * context and time providers for their current value.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PhotoIntentLauncher_Factory implements Factory<PhotoIntentLauncher> {
  private final Provider<Context> contextProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  public PhotoIntentLauncher_Factory(Provider<Context> contextProvider,
      Provider<TimeProvider> timeProviderProvider) {
    this.contextProvider = contextProvider;
    this.timeProviderProvider = timeProviderProvider;
  }

  @Override
  public PhotoIntentLauncher get() {
    // The argument order mirrors the PhotoIntentLauncher constructor: context, time provider.
    return newInstance(contextProvider.get(), timeProviderProvider.get());
  }

  public static PhotoIntentLauncher_Factory create(Provider<Context> contextProvider,
      Provider<TimeProvider> timeProviderProvider) {
    return new PhotoIntentLauncher_Factory(contextProvider, timeProviderProvider);
  }

  public static PhotoIntentLauncher newInstance(Context context, TimeProvider timeProvider) {
    return new PhotoIntentLauncher(context, timeProvider);
  }
}
