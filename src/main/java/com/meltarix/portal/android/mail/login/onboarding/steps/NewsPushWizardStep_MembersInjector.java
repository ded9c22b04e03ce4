/*
 * Injects a login module adapter and a coroutine context for background work into a
 * NewsPushWizardStep that already exists. The two providers are stored at construction and
 * consulted each time injectMembers runs. Each fetched value is written through a public static
 * setter, which callers may also use alone to set one field. Whether repeated injections share the
 * same objects depends only on the providers.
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
public final class NewsPushWizardStep_MembersInjector implements MembersInjector<NewsPushWizardStep> {
  // Kept exactly as passed. A null provider only causes a NullPointerException once injectMembers
  // tries to fetch from it.
  private final Provider<LoginModuleAdapter> loginModuleAdapterProvider;

  private final Provider<CoroutineContext> backgroundDispatcherProvider;

  public NewsPushWizardStep_MembersInjector(
      Provider<LoginModuleAdapter> loginModuleAdapterProvider,
      Provider<CoroutineContext> backgroundDispatcherProvider) {
    this.loginModuleAdapterProvider = loginModuleAdapterProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  public static MembersInjector<NewsPushWizardStep> create(
      Provider<LoginModuleAdapter> loginModuleAdapterProvider,
      Provider<CoroutineContext> backgroundDispatcherProvider) {
    return new NewsPushWizardStep_MembersInjector(loginModuleAdapterProvider, backgroundDispatcherProvider);
  }

  // The login module adapter goes in first and the background context second. A failure in the
  // second provider leaves the step with the adapter set but its context untouched.
  @Override
  public void injectMembers(NewsPushWizardStep instance) {
    injectLoginModuleAdapter(instance, loginModuleAdapterProvider.get());
    injectBackgroundDispatcher(instance, backgroundDispatcherProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.login.onboarding.steps.NewsPushWizardStep.loginModuleAdapter")
  public static void injectLoginModuleAdapter(NewsPushWizardStep instance,
      LoginModuleAdapter loginModuleAdapter) {
    instance.loginModuleAdapter = loginModuleAdapter;
  }

  // Writes straight into the NewsPushWizardStep field, which therefore cannot be private.
  @InjectedFieldSignature("com.meltarix.portal.android.mail.login.onboarding.steps.NewsPushWizardStep.backgroundDispatcher")
  public static void injectBackgroundDispatcher(NewsPushWizardStep instance,
      CoroutineContext backgroundDispatcher) {
    instance.backgroundDispatcher = backgroundDispatcher;
  }
}
