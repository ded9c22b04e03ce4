/*
 * Sets the cocosCommandProvider field on a DownloadOnboardingWizardConfigWorker. It uses the same
 * single-dependency pattern as the FAQ worker injector: a stored provider, one get() per
 * injectMembers call, and a public static setter that writes the field directly.
 */
package com.meltarix.portal.worker;

import com.meltarix.portal.commands.CocosCommandProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadOnboardingWizardConfigWorker_MembersInjector implements MembersInjector<DownloadOnboardingWizardConfigWorker> {
  // A javax.inject Provider, not the CocosCommandProvider itself. The injected value comes from
  // its get().
  private final Provider<CocosCommandProvider> cocosCommandProvider;

  public DownloadOnboardingWizardConfigWorker_MembersInjector(
      Provider<CocosCommandProvider> cocosCommandProvider) {
    this.cocosCommandProvider = cocosCommandProvider;
  }

  public static MembersInjector<DownloadOnboardingWizardConfigWorker> create(
      Provider<CocosCommandProvider> cocosCommandProvider) {
    return new DownloadOnboardingWizardConfigWorker_MembersInjector(cocosCommandProvider);
  }

  @Override
  public void injectMembers(DownloadOnboardingWizardConfigWorker instance) {
    // The value is fetched afresh each time the worker is injected.
    injectCocosCommandProvider(instance, cocosCommandProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.worker.DownloadOnboardingWizardConfigWorker.cocosCommandProvider")
  public static void injectCocosCommandProvider(DownloadOnboardingWizardConfigWorker instance,
      CocosCommandProvider cocosCommandProvider) {
    // Direct assignment from the same package, so the target field must not be private. A null
    // value is stored unchanged.
    instance.cocosCommandProvider = cocosCommandProvider;
  }
}
