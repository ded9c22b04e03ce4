/*
 * Supplies the AlertCenterDatabase through Dagger's Factory interface by asking the module for it
 * with a Context. get pulls a Context from contextProvider on each call and hands both to the
 * static provide method, which calls the module and rejects a null result. The factory keeps no
 * instance of its own; the component wraps it in DoubleCheck, so the database is built once per
 * component.
 */
package com.meltarix.portal.android.mail.alertcenter.di;

import android.content.Context;

import com.meltarix.portal.android.mail.alertcenter.data.local.room.AlertCenterDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.meltarix.portal.android.mail.alertcenter.di.AlertCenterScope")
@QualifierMetadata
@DaggerGenerated
public final class AlertCenterInjectionModule_ProvideAlertCenterDatabase$alertcenter_mailcomReleaseFactory implements Factory<AlertCenterDatabase> {
  private final AlertCenterInjectionModule module;

  private final Provider<Context> contextProvider;

  public AlertCenterInjectionModule_ProvideAlertCenterDatabase$alertcenter_mailcomReleaseFactory(
      AlertCenterInjectionModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlertCenterDatabase get() {
    return provideAlertCenterDatabase$alertcenter_mailcomRelease(module, contextProvider.get());
  }

  public static AlertCenterInjectionModule_ProvideAlertCenterDatabase$alertcenter_mailcomReleaseFactory create(
      AlertCenterInjectionModule module, Provider<Context> contextProvider) {
    return new AlertCenterInjectionModule_ProvideAlertCenterDatabase$alertcenter_mailcomReleaseFactory(module, contextProvider);
  }

  public static AlertCenterDatabase provideAlertCenterDatabase$alertcenter_mailcomRelease(
      AlertCenterInjectionModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null database.
    return Preconditions.checkNotNullFromProvides(instance.provideAlertCenterDatabase$alertcenter_mailcomRelease(context));
  }
}
