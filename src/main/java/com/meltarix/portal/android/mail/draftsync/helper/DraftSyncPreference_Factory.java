/*
 * Wraps the SharedPreferences produced by the draft-sync module's preferences factory in a new
 * DraftSyncPreference on each get().
 */
package com.meltarix.portal.android.mail.draftsync.helper;

import android.content.SharedPreferences;

import com.meltarix.portal.android.mail.draftsync.di.DraftSyncInjectionModule_ProvideDraftSyncPreferencesFactory;

import dagger.internal.Factory;

public final class DraftSyncPreference_Factory implements Factory<DraftSyncPreference> {
  /**
   * Typed as the concrete module factory rather than a Provider, so the preferences come straight
   * from that factory's get() on every call.
   */
  public final DraftSyncInjectionModule_ProvideDraftSyncPreferencesFactory preferencesProvider;

  public DraftSyncPreference_Factory(
      DraftSyncInjectionModule_ProvideDraftSyncPreferencesFactory preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DraftSyncPreference get() {
    return new DraftSyncPreference((SharedPreferences) preferencesProvider.get());
  }
}
