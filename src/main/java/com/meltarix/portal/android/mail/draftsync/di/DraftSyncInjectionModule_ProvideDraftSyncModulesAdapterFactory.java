/*
 * Returns the moduleAdapter field of the injection module through
 * Preconditions.checkNotNullFromProvides, so a null adapter fails at injection time instead of
 * later inside draft sync.
 */
package com.meltarix.portal.android.mail.draftsync.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DraftSyncInjectionModule_ProvideDraftSyncModulesAdapterFactory implements Factory {
  public final DraftSyncInjectionModule module;

  public DraftSyncInjectionModule_ProvideDraftSyncModulesAdapterFactory(
      DraftSyncInjectionModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return Preconditions.checkNotNullFromProvides(module.moduleAdapter);
  }
}
