package com.meltarix.portal.android.onlinestorage.config;

import com.meltarix.portal.android.onlinestorage.config.categorypicker.CategoryPickerConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CloudTestGroupProvider_Factory implements Factory<CloudTestGroupProvider> {
  private final Provider<CategoryPickerConfig> categoryPickerConfigProvider;

  public CloudTestGroupProvider_Factory(
      Provider<CategoryPickerConfig> categoryPickerConfigProvider) {
    this.categoryPickerConfigProvider = categoryPickerConfigProvider;
  }

  @Override
  public CloudTestGroupProvider get() {
    // Returns a new CloudTestGroupProvider per call; this factory keeps no instance, so sharing
    // depends on the binding's scope.
    return newInstance(categoryPickerConfigProvider.get());
  }

  public static CloudTestGroupProvider_Factory create(
      Provider<CategoryPickerConfig> categoryPickerConfigProvider) {
    return new CloudTestGroupProvider_Factory(categoryPickerConfigProvider);
  }

  /**
   * Direct construction path for a caller that already holds a CategoryPickerConfig.
   */
  public static CloudTestGroupProvider newInstance(CategoryPickerConfig categoryPickerConfig) {
    return new CloudTestGroupProvider(categoryPickerConfig);
  }
}
