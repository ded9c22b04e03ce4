/*
 * Supplies a new BackupFolderSizeHelper on each get() call, built from the context that the
 * injected provider returns at that moment.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BackupFolderSizeHelper_Factory implements Factory {
  public final Provider<Context> appContextProvider;

  public BackupFolderSizeHelper_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public Object get() {
    return new BackupFolderSizeHelper(appContextProvider.get());
  }
}
