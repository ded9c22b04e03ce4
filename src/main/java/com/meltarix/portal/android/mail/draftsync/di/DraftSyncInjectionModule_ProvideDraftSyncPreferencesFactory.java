/*
 * Provides the SharedPreferences file named draft_sync from the injected Context. MODE_PRIVATE
 * keeps it readable and writable only by this app. Android returns the same preferences object for
 * the same name within a process.
 */
package com.meltarix.portal.android.mail.draftsync.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DraftSyncInjectionModule_ProvideDraftSyncPreferencesFactory implements Factory {
  public final Provider<Context> contextProvider;

  public DraftSyncInjectionModule_ProvideDraftSyncPreferencesFactory(DraftSyncInjectionModule module,
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    return contextProvider.get().getSharedPreferences("draft_sync", Context.MODE_PRIVATE);
  }
}
