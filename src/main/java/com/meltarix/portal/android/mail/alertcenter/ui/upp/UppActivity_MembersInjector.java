/*
 * Sets the one injected field of an existing UppActivity. The constructor or create stores a
 * provider for an AlertCenterModuleAdapter. injectMembers asks that provider for a value and
 * writes it through the static setter, which assigns the package-visible field directly.
 */
package com.meltarix.portal.android.mail.alertcenter.ui.upp;

import com.meltarix.portal.android.mail.alertcenter.AlertCenterModuleAdapter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class UppActivity_MembersInjector implements MembersInjector<UppActivity> {
  private final Provider<AlertCenterModuleAdapter> alertCenterModuleAdapterProvider;

  public UppActivity_MembersInjector(
      Provider<AlertCenterModuleAdapter> alertCenterModuleAdapterProvider) {
    this.alertCenterModuleAdapterProvider = alertCenterModuleAdapterProvider;
  }

  public static MembersInjector<UppActivity> create(
      Provider<AlertCenterModuleAdapter> alertCenterModuleAdapterProvider) {
    return new UppActivity_MembersInjector(alertCenterModuleAdapterProvider);
  }

  @Override
  public void injectMembers(UppActivity instance) {
    // Calls get afresh each time, so injecting the same activity twice may replace the adapter
    // with a new instance unless the provider is scoped.
    injectAlertCenterModuleAdapter(instance, alertCenterModuleAdapterProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.alertcenter.ui.upp.UppActivity.alertCenterModuleAdapter")
  public static void injectAlertCenterModuleAdapter(UppActivity instance,
      AlertCenterModuleAdapter alertCenterModuleAdapter) {
    instance.alertCenterModuleAdapter = alertCenterModuleAdapter;
  }
}
