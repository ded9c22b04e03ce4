/*
 * Gives an already constructed CardDavWizardStep its login module adapter and its background
 * coroutine context. The values come from two providers held since construction. injectMembers
 * fetches one value per provider on each call and writes it through the matching static setter.
 * The setters are public and static, so a caller can also set one field without the providers.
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
public final class CardDavWizardStep_MembersInjector implements MembersInjector<CardDavWizardStep> {
  // No null check on either provider; a missing one shows up as a NullPointerException during
  // injectMembers, not here.
  private final Provider<LoginModuleAdapter> loginModuleAdapterProvider;

  private final Provider<CoroutineContext> backgroundDispatcherProvider;

  public CardDavWizardStep_MembersInjector(Provider<LoginModuleAdapter> loginModuleAdapterProvider,
      Provider<CoroutineContext> backgroundDispatcherProvider) {
    this.loginModuleAdapterProvider = loginModuleAdapterProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  public static MembersInjector<CardDavWizardStep> create(
      Provider<LoginModuleAdapter> loginModuleAdapterProvider,
      Provider<CoroutineContext> backgroundDispatcherProvider) {
    return new CardDavWizardStep_MembersInjector(loginModuleAdapterProvider, backgroundDispatcherProvider);
  }

  // The order is adapter first, then context. An exception from the context provider leaves the
  // adapter already assigned and the context unchanged.
  @Override
  public void injectMembers(CardDavWizardStep instance) {
    injectLoginModuleAdapter(instance, loginModuleAdapterProvider.get());
    injectBackgroundDispatcher(instance, backgroundDispatcherProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.login.onboarding.steps.CardDavWizardStep.loginModuleAdapter")
  public static void injectLoginModuleAdapter(CardDavWizardStep instance,
      LoginModuleAdapter loginModuleAdapter) {
    instance.loginModuleAdapter = loginModuleAdapter;
  }

  // Direct field assignment, which needs the CardDavWizardStep field to be non-private.
  @InjectedFieldSignature("com.meltarix.portal.android.mail.login.onboarding.steps.CardDavWizardStep.backgroundDispatcher")
  public static void injectBackgroundDispatcher(CardDavWizardStep instance,
      CoroutineContext backgroundDispatcher) {
    instance.backgroundDispatcher = backgroundDispatcher;
  }
}
