/*
 * Sets the two injected fields of a DownloadUserDataCommand, its MailCommunicatorProvider and its
 * Preferences. injectMembers calls get() on the stored provider for each and passes the results to
 * static injectors that assign the fields directly; those injectors can also be used alone.
 */
package com.meltarix.portal.commands;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.network.MailCommunicatorProvider;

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
public final class DownloadUserDataCommand_MembersInjector implements MembersInjector<DownloadUserDataCommand> {
  // Holds a Provider of MailCommunicatorProvider, so there are two levels of lookup: get() here
  // yields the MailCommunicatorProvider object that is then stored on the command.
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<Preferences> preferencesProvider;

  public DownloadUserDataCommand_MembersInjector(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Preferences> preferencesProvider) {
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<DownloadUserDataCommand> create(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Preferences> preferencesProvider) {
    return new DownloadUserDataCommand_MembersInjector(mailCommunicatorProvider, preferencesProvider);
  }

  // The mail communicator is injected before preferences; if its provider throws, the preferences
  // field stays as it was.
  @Override
  public void injectMembers(DownloadUserDataCommand instance) {
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.DownloadUserDataCommand.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(DownloadUserDataCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  // Plain assignment with no null check, so a null argument clears the field.
  @InjectedFieldSignature("com.meltarix.portal.commands.DownloadUserDataCommand.preferences")
  public static void injectPreferences(DownloadUserDataCommand instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
