/*
 * Fills the five injected fields of CategoryRejectionFragmentViewModelFactory from five stored
 * providers. injectMembers resolves the providers in a fixed order and hands each result to a
 * static setter, one per field, which assigns it directly. The setters can also be called on their
 * own to set a single field without an injector instance. Apart from the providers, the injector
 * holds no state, so one injector can serve many targets.
 */
package com.meltarix.portal.smartinbox.ui;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import com.meltarix.portal.repository.SelectedStateRepository;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingFlowRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CategoryRejectionFragmentViewModelFactory_MembersInjector implements MembersInjector<CategoryRejectionFragmentViewModelFactory> {
  /**
   * Whatever Context this provider returns is stored on the target as is; no choice between
   * context kinds is made here.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MailListModuleAdapter> mailListModuleAdapterProvider;

  private final Provider<OnboardingFlowRepository> onboardingFlowRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<SelectedStateRepository> selectedStateRepositoryProvider;

  /**
   * Keeps the providers unresolved, so every injectMembers call asks each of them again rather
   * than reusing earlier values.
   */
  public CategoryRejectionFragmentViewModelFactory_MembersInjector(
      Provider<Context> contextProvider, Provider<MailListModuleAdapter> mailListModuleAdapterProvider,
      Provider<OnboardingFlowRepository> onboardingFlowRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<SelectedStateRepository> selectedStateRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.mailListModuleAdapterProvider = mailListModuleAdapterProvider;
    this.onboardingFlowRepositoryProvider = onboardingFlowRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.selectedStateRepositoryProvider = selectedStateRepositoryProvider;
  }

  public static MembersInjector<CategoryRejectionFragmentViewModelFactory> create(
      Provider<Context> contextProvider, Provider<MailListModuleAdapter> mailListModuleAdapterProvider,
      Provider<OnboardingFlowRepository> onboardingFlowRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<SelectedStateRepository> selectedStateRepositoryProvider) {
    return new CategoryRejectionFragmentViewModelFactory_MembersInjector(contextProvider, mailListModuleAdapterProvider, onboardingFlowRepositoryProvider, preferencesProvider, selectedStateRepositoryProvider);
  }

  /**
   * Resolves one provider at a time, in field order, and sets its field before asking the next. If
   * the fourth provider throws, context, adapter and onboarding repository are already set, and
   * preferences and selectedStateRepository keep their previous values.
   */
  @Override
  public void injectMembers(CategoryRejectionFragmentViewModelFactory instance) {
    injectContext(instance, contextProvider.get());
    injectMailListModuleAdapter(instance, mailListModuleAdapterProvider.get());
    injectOnboardingFlowRepository(instance, onboardingFlowRepositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectSelectedStateRepository(instance, selectedStateRepositoryProvider.get());
  }

  /**
   * Each setter writes straight to a field of the target, so those fields must not be private. No
   * argument is checked, and null is stored as given.
   */
  @InjectedFieldSignature("com.meltarix.portal.smartinbox.ui.CategoryRejectionFragmentViewModelFactory.context")
  public static void injectContext(CategoryRejectionFragmentViewModelFactory instance,
      Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.smartinbox.ui.CategoryRejectionFragmentViewModelFactory.mailListModuleAdapter")
  public static void injectMailListModuleAdapter(
      CategoryRejectionFragmentViewModelFactory instance,
      MailListModuleAdapter mailListModuleAdapter) {
    instance.mailListModuleAdapter = mailListModuleAdapter;
  }

  @InjectedFieldSignature("com.meltarix.portal.smartinbox.ui.CategoryRejectionFragmentViewModelFactory.onboardingFlowRepository")
  public static void injectOnboardingFlowRepository(
      CategoryRejectionFragmentViewModelFactory instance,
      OnboardingFlowRepository onboardingFlowRepository) {
    instance.onboardingFlowRepository = onboardingFlowRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.smartinbox.ui.CategoryRejectionFragmentViewModelFactory.preferences")
  public static void injectPreferences(CategoryRejectionFragmentViewModelFactory instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * As with the other setters, the annotation records the fully qualified field that this method
   * assigns.
   */
  @InjectedFieldSignature("com.meltarix.portal.smartinbox.ui.CategoryRejectionFragmentViewModelFactory.selectedStateRepository")
  public static void injectSelectedStateRepository(
      CategoryRejectionFragmentViewModelFactory instance,
      SelectedStateRepository selectedStateRepository) {
    instance.selectedStateRepository = selectedStateRepository;
  }
}
