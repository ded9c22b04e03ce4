/*
 * Provides the app-private directory named drafts through Context.getDir. getDir creates the
 * directory if it is missing, and MODE_PRIVATE limits access to this app.
 */
package com.meltarix.portal.android.mail.draftsync.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DraftSyncInjectionModule_ProvideDraftDirectoryFactory implements Factory {
  public final Provider<Context> contextProvider;

  public DraftSyncInjectionModule_ProvideDraftDirectoryFactory(DraftSyncInjectionModule module,
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    return contextProvider.get().getDir("drafts", Context.MODE_PRIVATE);
  }
}
