/*
 * Builds a DraftStorageHandler on each get() call from three inputs: a fresh FileWrapper, the
 * TimeRetriever from its provider and the body directory from the module's directory factory.
 */
package com.meltarix.portal.android.mail.draftsync.file;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.android.mail.draftsync.di.DraftSyncInjectionModule_ProvideBodyDirectoryFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.io.File;

public final class DraftStorageHandler_Factory implements Factory<DraftStorageHandler> {
  public final Provider<TimeRetriever> timeRetrieverProvider;

  public final DraftSyncInjectionModule_ProvideBodyDirectoryFactory bodyDirectoryProvider;

  public DraftStorageHandler_Factory(Provider<TimeRetriever> timeRetrieverProvider,
      DraftSyncInjectionModule_ProvideBodyDirectoryFactory bodyDirectoryProvider) {
    this.timeRetrieverProvider = timeRetrieverProvider;
    this.bodyDirectoryProvider = bodyDirectoryProvider;
  }

  @Override
  public DraftStorageHandler get() {
    // Arguments are resolved in constructor order, so the time retriever is fetched before the
    // body directory, and neither value is cached by this factory.
    return new DraftStorageHandler(new FileWrapper(), timeRetrieverProvider.get(), (File) bodyDirectoryProvider.get());
  }
}
