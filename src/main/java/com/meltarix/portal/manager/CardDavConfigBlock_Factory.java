/*
 * Builds CardDavConfigBlock instances for Dagger from a SharedPreferences provider. Each get call
 * wraps the provider in DoubleCheck.lazy, so the block's preferences are fetched only on its first
 * read or write and then cached. The static create and newInstance methods let generated
 * components build the factory or the block directly.
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;
import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardDavConfigBlock_Factory implements Factory<CardDavConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public CardDavConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CardDavConfigBlock get() {
    return newInstance(DoubleCheck.lazy(preferencesProvider));
  }

  public static CardDavConfigBlock_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new CardDavConfigBlock_Factory(preferencesProvider);
  }

  public static CardDavConfigBlock newInstance(Lazy<SharedPreferences> preferences) {
    return new CardDavConfigBlock(preferences);
  }
}
