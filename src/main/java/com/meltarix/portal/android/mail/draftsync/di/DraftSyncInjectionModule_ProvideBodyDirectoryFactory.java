/*
 * Derives the directory for draft bodies: it asks the draft-directory factory for its File and
 * returns a child path named bodies inside it.
 */
package com.meltarix.portal.android.mail.draftsync.di;

import dagger.internal.Factory;

import java.io.File;

public final class DraftSyncInjectionModule_ProvideBodyDirectoryFactory implements Factory {
  public final DraftSyncInjectionModule_ProvideDraftDirectoryFactory draftDirectoryProvider;

  public DraftSyncInjectionModule_ProvideBodyDirectoryFactory(
      DraftSyncInjectionModule module,
      DraftSyncInjectionModule_ProvideDraftDirectoryFactory draftDirectoryProvider) {
    this.draftDirectoryProvider = draftDirectoryProvider;
  }

  @Override
  public final Object get() {
    // new File only forms a path and creates nothing on disk, so the bodies subfolder may not
    // exist yet even when its parent drafts directory does.
    return new File((File) draftDirectoryProvider.get(), "bodies");
  }
}
