/*
 * Supplies the DraftRepo held by the compose injection module to the graph, so that consumers such
 * as DraftHandler_Factory can receive it through a provider.
 */
package com.meltarix.portal.android.mail.compose.di;

import com.meltarix.portal.android.mail.draftsync.DraftRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComposeInjectionModule_ProvideDraftRepoFactory implements Factory<DraftRepo> {
  public final ComposeInjectionModule module;

  public ComposeInjectionModule_ProvideDraftRepoFactory(ComposeInjectionModule module) {
    this.module = module;
  }

  @Override
  public DraftRepo get() {
    return provideDraftRepo(module);
  }

  public static ComposeInjectionModule_ProvideDraftRepoFactory create(ComposeInjectionModule module) {
    return new ComposeInjectionModule_ProvideDraftRepoFactory(module);
  }

  /**
   * Asks the module on every call and caches nothing; checkNotNullFromProvides turns a null
   * repository into a NullPointerException here instead of a later failure inside a consumer.
   */
  public static DraftRepo provideDraftRepo(ComposeInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getDraftRepo());
  }
}
