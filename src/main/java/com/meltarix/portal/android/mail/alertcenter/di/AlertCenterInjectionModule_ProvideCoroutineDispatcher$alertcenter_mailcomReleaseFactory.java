/*
 * Exposes the module's coroutine dispatcher as a Dagger Factory, delegating get to a static method
 * that calls the module and rejects a null result. The empty scope metadata implies no caching:
 * every get asks the module again. Whether callers share one dispatcher therefore depends only on
 * what the module returns.
 */
package com.meltarix.portal.android.mail.alertcenter.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AlertCenterInjectionModule_ProvideCoroutineDispatcher$alertcenter_mailcomReleaseFactory implements Factory<CoroutineDispatcher> {
  private final AlertCenterInjectionModule module;

  public AlertCenterInjectionModule_ProvideCoroutineDispatcher$alertcenter_mailcomReleaseFactory(
      AlertCenterInjectionModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideCoroutineDispatcher$alertcenter_mailcomRelease(module);
  }

  public static AlertCenterInjectionModule_ProvideCoroutineDispatcher$alertcenter_mailcomReleaseFactory create(
      AlertCenterInjectionModule module) {
    return new AlertCenterInjectionModule_ProvideCoroutineDispatcher$alertcenter_mailcomReleaseFactory(module);
  }

  /**
   * Dispatcher for background tasks
   */
  public static CoroutineDispatcher provideCoroutineDispatcher$alertcenter_mailcomRelease(
      AlertCenterInjectionModule instance) {
    // Throws NullPointerException if the module returns null, instead of handing null to a
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideCoroutineDispatcher$alertcenter_mailcomRelease());
  }
}
