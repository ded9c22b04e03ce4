/*
 * Builds OrderConverter objects for the Dagger graph: get() takes a ConversionHelper and a
 * Preferences from the two stored providers and passes them to newInstance, which calls the
 * constructor.
 */
package com.meltarix.portal.trackandtrace;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.helper.ConversionHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderConverter_Factory implements Factory<OrderConverter> {
  private final Provider<ConversionHelper> converterProvider;

  private final Provider<Preferences> preferencesProvider;

  public OrderConverter_Factory(Provider<ConversionHelper> converterProvider,
      Provider<Preferences> preferencesProvider) {
    this.converterProvider = converterProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public OrderConverter get() {
    // Both providers are read at call time, from left to right, so every get() call builds a new
    // OrderConverter; nothing is cached here.
    return newInstance(converterProvider.get(), preferencesProvider.get());
  }

  public static OrderConverter_Factory create(Provider<ConversionHelper> converterProvider,
      Provider<Preferences> preferencesProvider) {
    return new OrderConverter_Factory(converterProvider, preferencesProvider);
  }

  /**
   * A static path for callers that already hold both dependencies and have no providers.
   */
  public static OrderConverter newInstance(ConversionHelper converter, Preferences preferences) {
    return new OrderConverter(converter, preferences);
  }
}
