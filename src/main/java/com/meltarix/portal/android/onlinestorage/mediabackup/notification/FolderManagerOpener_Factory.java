/*
 * Dagger factory for FolderManagerOpener: each get() takes a Context from the provider and returns
 * a newly constructed opener.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.notification;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FolderManagerOpener_Factory implements Factory<FolderManagerOpener> {
  public final Provider<Context> contextProvider;

  public FolderManagerOpener_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FolderManagerOpener get() {
    return new FolderManagerOpener(contextProvider.get());
  }
}
