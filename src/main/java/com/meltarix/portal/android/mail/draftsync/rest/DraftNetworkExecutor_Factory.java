/*
 * Produces DraftNetworkExecutor instances that combine the DraftSyncModuleAdapter with the
 * DraftSyncPreference wrapper, reading both from their providers when get() runs.
 */
package com.meltarix.portal.android.mail.draftsync.rest;

import com.meltarix.portal.android.mail.draftsync.DraftSyncModuleAdapter;
import com.meltarix.portal.android.mail.draftsync.helper.DraftSyncPreference;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DraftNetworkExecutor_Factory implements Factory<DraftNetworkExecutor> {
  public final Provider<DraftSyncModuleAdapter> draftSyncModuleAdapterProvider;

  public final Provider<DraftSyncPreference> draftSyncPreferenceProvider;

  public DraftNetworkExecutor_Factory(Provider<DraftSyncModuleAdapter> draftSyncModuleAdapterProvider,
      Provider<DraftSyncPreference> draftSyncPreferenceProvider) {
    this.draftSyncModuleAdapterProvider = draftSyncModuleAdapterProvider;
    this.draftSyncPreferenceProvider = draftSyncPreferenceProvider;
  }

  @Override
  public DraftNetworkExecutor get() {
    // Both dependencies are requested on every call, so whether two executors share them depends
    // on how the providers are scoped.
    return new DraftNetworkExecutor(draftSyncModuleAdapterProvider.get(), draftSyncPreferenceProvider.get());
  }
}
