/*
 * Dagger members injector that fills the moduleAdapter field of an
 * UnsubscribeConsentDialogFragment. injectMembers asks the provider for a value on each call and
 * passes it to the static injectModuleAdapter, which writes the field directly.
 */
package com.meltarix.portal.mailview.ui;

import com.meltarix.portal.mailview.MailViewModuleAdapter;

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
public final class UnsubscribeConsentDialogFragment_MembersInjector implements MembersInjector<UnsubscribeConsentDialogFragment> {
  private final Provider<MailViewModuleAdapter> moduleAdapterProvider;

  public UnsubscribeConsentDialogFragment_MembersInjector(
      Provider<MailViewModuleAdapter> moduleAdapterProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
  }

  public static MembersInjector<UnsubscribeConsentDialogFragment> create(
      Provider<MailViewModuleAdapter> moduleAdapterProvider) {
    return new UnsubscribeConsentDialogFragment_MembersInjector(moduleAdapterProvider);
  }

  @Override
  public void injectMembers(UnsubscribeConsentDialogFragment instance) {
    injectModuleAdapter(instance, moduleAdapterProvider.get());
  }

  // Assigns the field from outside the fragment, so the field must stay non-private and the
  // fragment must stay in this package for this to compile.
  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.UnsubscribeConsentDialogFragment.moduleAdapter")
  public static void injectModuleAdapter(UnsubscribeConsentDialogFragment instance,
      MailViewModuleAdapter moduleAdapter) {
    instance.moduleAdapter = moduleAdapter;
  }
}
