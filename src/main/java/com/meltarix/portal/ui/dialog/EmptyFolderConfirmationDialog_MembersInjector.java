/*
 * Sets the mailListModuleAdapter field of an EmptyFolderConfirmationDialog that was created
 * outside Dagger. create wraps the single provider. injectMembers takes one value from it and
 * assigns it through the static injectMailListModuleAdapter, which writes the field directly and
 * so needs that field to be visible within this package.
 */
package com.meltarix.portal.ui.dialog;

import com.meltarix.portal.mail.maillist.MailListModuleAdapter;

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
public final class EmptyFolderConfirmationDialog_MembersInjector implements MembersInjector<EmptyFolderConfirmationDialog> {
  private final Provider<MailListModuleAdapter> mailListModuleAdapterProvider;

  public EmptyFolderConfirmationDialog_MembersInjector(
      Provider<MailListModuleAdapter> mailListModuleAdapterProvider) {
    this.mailListModuleAdapterProvider = mailListModuleAdapterProvider;
  }

  public static MembersInjector<EmptyFolderConfirmationDialog> create(
      Provider<MailListModuleAdapter> mailListModuleAdapterProvider) {
    return new EmptyFolderConfirmationDialog_MembersInjector(mailListModuleAdapterProvider);
  }

  // Calls the provider on every injection, so a repeated call replaces the adapter with whatever
  // the provider returns at that moment.
  @Override
  public void injectMembers(EmptyFolderConfirmationDialog instance) {
    injectMailListModuleAdapter(instance, mailListModuleAdapterProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.dialog.EmptyFolderConfirmationDialog.mailListModuleAdapter")
  public static void injectMailListModuleAdapter(EmptyFolderConfirmationDialog instance,
      MailListModuleAdapter mailListModuleAdapter) {
    instance.mailListModuleAdapter = mailListModuleAdapter;
  }
}
