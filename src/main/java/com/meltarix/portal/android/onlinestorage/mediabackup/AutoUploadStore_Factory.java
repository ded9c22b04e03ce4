/*
 * Creates a new AutoUploadStore from the injected Context each time get() is called.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AutoUploadStore_Factory implements Factory<AutoUploadStore> {
  public final Provider<Context> contextProvider;

  public AutoUploadStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AutoUploadStore get() {
    // No instance is cached, so each call constructs another store.
    return new AutoUploadStore(contextProvider.get()  );
  }
}
