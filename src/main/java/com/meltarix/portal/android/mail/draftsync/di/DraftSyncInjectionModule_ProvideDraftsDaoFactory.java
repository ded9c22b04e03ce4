/*
 * Provides the draft DAO by taking a DraftDatabase from its provider and calling draftDao on it.
 * Preconditions.checkNotNullFromProvides throws on a null result, so consumers never receive a
 * null DAO from here.
 */
package com.meltarix.portal.android.mail.draftsync.di;

import com.meltarix.portal.android.mail.draftsync.DraftDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DraftSyncInjectionModule_ProvideDraftsDaoFactory implements Factory {
  public final Provider<DraftDatabase> dbProvider;

  public DraftSyncInjectionModule_ProvideDraftsDaoFactory(DraftSyncInjectionModule module,
      Provider<DraftDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public final Object get() {
    return Preconditions.checkNotNullFromProvides(dbProvider.get().draftDao());
  }
}
