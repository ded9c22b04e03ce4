/*
 * Supplies LocaleUseCase objects from a Locale provider. Each get pulls a Locale and passes it
 * through newInstance to the constructor, building a new use case on every call.
 */
package com.meltarix.portal.android.onlinestorage.utils.deviceinfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Locale;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LocaleUseCase_Factory implements Factory<LocaleUseCase> {
  private final Provider<Locale> localeProvider;

  public LocaleUseCase_Factory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public LocaleUseCase get() {
    // The use case receives the Locale value the provider returns at this moment, not the provider
    // itself. A Locale the provider returns later is picked up only by use cases built after that.
    return newInstance(localeProvider.get());
  }

  public static LocaleUseCase_Factory create(Provider<Locale> localeProvider) {
    return new LocaleUseCase_Factory(localeProvider);
  }

  public static LocaleUseCase newInstance(Locale locale) {
    return new LocaleUseCase(locale);
  }
}
