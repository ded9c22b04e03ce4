/*
 * Hands out the module's Context through Dagger's Factory interface. get calls the static method,
 * which asks the module and throws NullPointerException on a null result. The scope metadata marks
 * it Reusable, but this class caches nothing. The component wraps it in SingleCheck, so the first
 * Context returned is shared by the data store manager, the network communicator provider and the
 * database.
 */
package com.meltarix.portal.android.mail.alertcenter.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class AlertCenterInjectionModule_ProvideContext$alertcenter_mailcomReleaseFactory implements Factory<Context> {
  private final AlertCenterInjectionModule module;

  public AlertCenterInjectionModule_ProvideContext$alertcenter_mailcomReleaseFactory(
      AlertCenterInjectionModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext$alertcenter_mailcomRelease(module);
  }

  public static AlertCenterInjectionModule_ProvideContext$alertcenter_mailcomReleaseFactory create(
      AlertCenterInjectionModule module) {
    return new AlertCenterInjectionModule_ProvideContext$alertcenter_mailcomReleaseFactory(module);
  }

  public static Context provideContext$alertcenter_mailcomRelease(AlertCenterInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext$alertcenter_mailcomRelease());
  }
}
