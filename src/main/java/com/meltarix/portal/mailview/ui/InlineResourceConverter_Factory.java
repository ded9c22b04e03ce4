/*
 * Creates an InlineResourceConverter from an Android Context and the user preferences. The two
 * providers are stored at construction and resolved on every get(), context first. The values go
 * straight to the constructor through newInstance, so no converter is reused between calls.
 */
package com.meltarix.portal.mailview.ui;

import android.content.Context;

import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface;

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
public final class InlineResourceConverter_Factory implements Factory<InlineResourceConverter> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesInterface> preferencesProvider;

  public InlineResourceConverter_Factory(Provider<Context> contextProvider,
      Provider<PreferencesInterface> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public InlineResourceConverter get() {
    return newInstance(contextProvider.get(), preferencesProvider.get());
  }

  public static InlineResourceConverter_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesInterface> preferencesProvider) {
    return new InlineResourceConverter_Factory(contextProvider, preferencesProvider);
  }

  // Static entry point for callers that already hold both values; it performs no checks and only
  // forwards them to the constructor.
  public static InlineResourceConverter newInstance(Context context,
      PreferencesInterface preferences) {
    return new InlineResourceConverter(context, preferences);
  }
}
