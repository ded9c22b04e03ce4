/*
 * Sets two fields on an existing CalDavWizardStep: the login module adapter and the coroutine
 * context used for background work. injectMembers takes one value from each provider and writes it
 * through the static setters. Those setters can also be called alone to set just one field. The
 * step object must already exist, since nothing here creates it.
 */
package com.meltarix.portal.android.mail.login.onboarding.steps;

import com.meltarix.portal.android.mail.login.LoginModuleAdapter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CalDavWizardStep_MembersInjector implements MembersInjector<CalDavWizardStep> {
  // Stored without a check, so a null provider fails only at the first injectMembers call.
  private final Provider<LoginModuleAdapter> loginModuleAdapterProvider;

  private final Provider<CoroutineContext> backgroundDispatcherProvider;

  public CalDavWizardStep_MembersInjector(Provider<LoginModuleAdapter> loginModuleAdapterProvider,
      Provider<CoroutineContext> backgroundDispatcherProvider) {
    this.loginModuleAdapterProvider = loginModuleAdapterProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  public static MembersInjector<CalDavWizardStep> create(
      Provider<LoginModuleAdapter> loginModuleAdapterProvider,
      Provider<CoroutineContext> backgroundDispatcherProvider) {
    return new CalDavWizardStep_MembersInjector(loginModuleAdapterProvider, backgroundDispatcherProvider);
  }

  // The adapter is written before the background context. If the second provider throws, the step
  // keeps the new adapter but not the context.
  @Override
  public void injectMembers(CalDavWizardStep instance) {
    injectLoginModuleAdapter(instance, loginModuleAdapterProvider.get());
    injectBackgroundDispatcher(instance, backgroundDispatcherProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.login.onboarding.steps.CalDavWizardStep.loginModuleAdapter")
  public static void injectLoginModuleAdapter(CalDavWizardStep instance,
      LoginModuleAdapter loginModuleAdapter) {
    instance.loginModuleAdapter = loginModuleAdapter;
  }

  // Assigns the field directly, so the field in CalDavWizardStep must not be private.
  @InjectedFieldSignature("com.meltarix.portal.android.mail.login.onboarding.steps.CalDavWizardStep.backgroundDispatcher")
  public static void injectBackgroundDispatcher(CalDavWizardStep instance,
      CoroutineContext backgroundDispatcher) {
    instance.backgroundDispatcher = backgroundDispatcher;
  }
}
