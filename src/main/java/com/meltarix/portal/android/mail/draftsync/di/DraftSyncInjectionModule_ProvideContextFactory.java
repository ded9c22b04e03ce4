/*
 * Exposes the module's context field for injection; Preconditions.checkNotNullFromProvides throws
 * when that field is null.
 */
package com.meltarix.portal.android.mail.draftsync.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DraftSyncInjectionModule_ProvideContextFactory implements Factory {
  public final DraftSyncInjectionModule module;

  public DraftSyncInjectionModule_ProvideContextFactory(DraftSyncInjectionModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return Preconditions.checkNotNullFromProvides(module.context);
  }
}
