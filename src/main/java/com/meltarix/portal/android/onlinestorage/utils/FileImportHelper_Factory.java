/*
 * Builds FileImportHelper instances from a CurrentTime and a
 * FileImportHelper.FilePropertiesResolver. get() resolves both Providers on every call and hands
 * the results to newInstance, so each call gives a new helper.
 */
package com.meltarix.portal.android.onlinestorage.utils;

import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FileImportHelper_Factory implements Factory<FileImportHelper> {
  private final Provider<CurrentTime> currentTimeProvider;

  /**
   * The resolver type is nested in FileImportHelper and has its own factory in this package, which
   * also takes a CurrentTime. Whether both objects receive the same CurrentTime depends on how the
   * graph binds it.
   */
  private final Provider<FileImportHelper.FilePropertiesResolver> filePropertiesResolverProvider;

  public FileImportHelper_Factory(Provider<CurrentTime> currentTimeProvider,
      Provider<FileImportHelper.FilePropertiesResolver> filePropertiesResolverProvider) {
    this.currentTimeProvider = currentTimeProvider;
    this.filePropertiesResolverProvider = filePropertiesResolverProvider;
  }

  @Override
  public FileImportHelper get() {
    // CurrentTime is resolved before the resolver, so if resolving CurrentTime throws, the
    // resolver Provider is never asked.
    return newInstance(currentTimeProvider.get(), filePropertiesResolverProvider.get());
  }

  public static FileImportHelper_Factory create(Provider<CurrentTime> currentTimeProvider,
      Provider<FileImportHelper.FilePropertiesResolver> filePropertiesResolverProvider) {
    return new FileImportHelper_Factory(currentTimeProvider, filePropertiesResolverProvider);
  }

  public static FileImportHelper newInstance(CurrentTime currentTime,
      FileImportHelper.FilePropertiesResolver filePropertiesResolver) {
    return new FileImportHelper(currentTime, filePropertiesResolver);
  }
}
