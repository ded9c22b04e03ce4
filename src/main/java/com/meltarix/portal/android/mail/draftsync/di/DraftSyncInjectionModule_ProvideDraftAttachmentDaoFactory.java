/*
 * Hands out the draft attachment DAO. It resolves a DraftDatabase from its provider and calls
 * draftAttachmentDao on it. Preconditions.checkNotNullFromProvides rejects a null result at
 * injection time.
 */
package com.meltarix.portal.android.mail.draftsync.di;

import com.meltarix.portal.android.mail.draftsync.DraftDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DraftSyncInjectionModule_ProvideDraftAttachmentDaoFactory implements Factory {
  public final Provider<DraftDatabase> dbProvider;

  public DraftSyncInjectionModule_ProvideDraftAttachmentDaoFactory(
      DraftSyncInjectionModule module, Provider<DraftDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public final Object get() {
    return Preconditions.checkNotNullFromProvides(dbProvider.get().draftAttachmentDao());
  }
}
