package com.meltarix.portal.android.onlinestorage.mediabackup.pcl;

import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds an AutoUploadActivationPclFilter from an AutoUploadManager provider. The factory itself
 * holds no cached instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AutoUploadActivationPclFilter_Factory implements Factory<AutoUploadActivationPclFilter> {
  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  public AutoUploadActivationPclFilter_Factory(
      Provider<AutoUploadManager> autoUploadManagerProvider) {
    this.autoUploadManagerProvider = autoUploadManagerProvider;
  }

  /**
   * Every call fetches the manager again and returns a new filter, so two calls yield two distinct
   * filter objects.
   */
  @Override
  public AutoUploadActivationPclFilter get() {
    return newInstance(autoUploadManagerProvider.get());
  }

  public static AutoUploadActivationPclFilter_Factory create(
      Provider<AutoUploadManager> autoUploadManagerProvider) {
    return new AutoUploadActivationPclFilter_Factory(autoUploadManagerProvider);
  }

  public static AutoUploadActivationPclFilter newInstance(AutoUploadManager autoUploadManager) {
    return new AutoUploadActivationPclFilter(autoUploadManager);
  }
}
