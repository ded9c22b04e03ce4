/*
 * Fills three fields of an already-created MailModule from Dagger providers: its step factory, its
 * IAPConfigurationProvider and its application context. injectMembers pulls one value from each
 * provider and passes it to the matching static setter. Each setter assigns the field directly, so
 * those fields must be visible from this package. The setters can also be called alone to set a
 * single field.
 */
package com.meltarix.portal.modules;

import android.content.Context;

import com.meltarix.portal.cocosconfig.iap.IAPConfigurationProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MailModule_MembersInjector implements MembersInjector<MailModule> {
  private final Provider<MailLoginWizardStepFactory> stepFactoryProvider;

  private final Provider<IAPConfigurationProvider> iapConfigurationProvider;

  private final Provider<Context> appContextProvider;

  public MailModule_MembersInjector(Provider<MailLoginWizardStepFactory> stepFactoryProvider,
      Provider<IAPConfigurationProvider> iapConfigurationProvider,
      Provider<Context> appContextProvider) {
    this.stepFactoryProvider = stepFactoryProvider;
    this.iapConfigurationProvider = iapConfigurationProvider;
    this.appContextProvider = appContextProvider;
  }

  public static MembersInjector<MailModule> create(
      Provider<MailLoginWizardStepFactory> stepFactoryProvider,
      Provider<IAPConfigurationProvider> iapConfigurationProvider,
      Provider<Context> appContextProvider) {
    return new MailModule_MembersInjector(stepFactoryProvider, iapConfigurationProvider, appContextProvider);
  }

  @Override
  public void injectMembers(MailModule instance) {
    // Order is step factory, IAP configuration, then context. If a provider throws midway, the
    // earlier fields are already set and the later ones keep their previous values.
    injectStepFactory(instance, stepFactoryProvider.get());
    injectIapConfigurationProvider(instance, iapConfigurationProvider.get());
    injectAppContext(instance, appContextProvider.get());
  }

  /**
   * The annotation names the exact field this setter writes and has to match that field's name in
   * MailModule.
   */
  @InjectedFieldSignature("com.meltarix.portal.modules.MailModule.stepFactory")
  public static void injectStepFactory(MailModule instance, MailLoginWizardStepFactory stepFactory) {
    instance.stepFactory = stepFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.modules.MailModule.iapConfigurationProvider")
  public static void injectIapConfigurationProvider(MailModule instance,
      IAPConfigurationProvider iapConfigurationProvider) {
    instance.iapConfigurationProvider = iapConfigurationProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.modules.MailModule.appContext")
  public static void injectAppContext(MailModule instance, Context appContext) {
    instance.appContext = appContext;
  }
}
