/*
 * Builds CategoryPickerConfigStore for Dagger from a context provider; create makes the factory,
 * and newInstance does the construction.
 */
package com.meltarix.portal.android.onlinestorage.config.categorypicker;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryPickerConfigStore_Factory implements Factory<CategoryPickerConfigStore> {
  private final Provider<Context> contextProvider;

  public CategoryPickerConfigStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CategoryPickerConfigStore get() {
    // Fetches the context on every get and builds a new store each time.
    return newInstance(contextProvider.get());
  }

  public static CategoryPickerConfigStore_Factory create(Provider<Context> contextProvider) {
    return new CategoryPickerConfigStore_Factory(contextProvider);
  }

  /**
   * Lets callers build the store directly from a context, without a factory.
   */
  public static CategoryPickerConfigStore newInstance(Context context) {
    return new CategoryPickerConfigStore(context);
  }
}
