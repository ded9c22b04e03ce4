/*
 * Creates FileImportHelper.FilePropertiesResolver objects from a Context and a CurrentTime. get()
 * asks each Provider for a value, Context first, and passes both to newInstance. create() builds a
 * factory around two given Providers.
 */
package com.meltarix.portal.android.onlinestorage.utils;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FileImportHelper_FilePropertiesResolver_Factory implements Factory<FileImportHelper.FilePropertiesResolver> {
  private final Provider<Context> contextProvider;

  private final Provider<CurrentTime> currentTimeProvider;

  public FileImportHelper_FilePropertiesResolver_Factory(Provider<Context> contextProvider,
      Provider<CurrentTime> currentTimeProvider) {
    this.contextProvider = contextProvider;
    this.currentTimeProvider = currentTimeProvider;
  }

  @Override
  public FileImportHelper.FilePropertiesResolver get() {
    return newInstance(contextProvider.get(), currentTimeProvider.get());
  }

  public static FileImportHelper_FilePropertiesResolver_Factory create(
      Provider<Context> contextProvider, Provider<CurrentTime> currentTimeProvider) {
    return new FileImportHelper_FilePropertiesResolver_Factory(contextProvider, currentTimeProvider);
  }

  public static FileImportHelper.FilePropertiesResolver newInstance(Context context, CurrentTime currentTime) {
    // Calls the nested class's constructor without an enclosing instance, which compiles only
    // because FilePropertiesResolver is a static nested class; an inner class would need a
    // FileImportHelper to construct it.
    return new FileImportHelper.FilePropertiesResolver(context, currentTime);
  }
}
