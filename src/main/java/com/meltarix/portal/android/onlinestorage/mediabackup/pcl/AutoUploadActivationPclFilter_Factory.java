package com.meltarix.portal.android.onlinestorage.mediabackup.pcl;

import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds an AutoUploadActivationPclFilter from an AutoUploadUiState provider. The factory itself
 * holds no cached instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AutoUploadActivationPclFilter_Factory implements Factory<AutoUploadActivationPclFilter> {
  private final Provider<AutoUploadUiState> autoUploadUiStateProvider;

  public AutoUploadActivationPclFilter_Factory(
      Provider<AutoUploadUiState> autoUploadUiStateProvider) {
    this.autoUploadUiStateProvider = autoUploadUiStateProvider;
  }

  /**
   * Every call fetches the state again and returns a new filter, so two calls yield two distinct
   * filter objects.
   */
  @Override
  public AutoUploadActivationPclFilter get() {
    return newInstance(autoUploadUiStateProvider.get());
  }

  public static AutoUploadActivationPclFilter_Factory create(
      Provider<AutoUploadUiState> autoUploadUiStateProvider) {
    return new AutoUploadActivationPclFilter_Factory(autoUploadUiStateProvider);
  }

  public static AutoUploadActivationPclFilter newInstance(AutoUploadUiState autoUploadUiState) {
    return new AutoUploadActivationPclFilter(autoUploadUiState);
  }
}
