/*
 * Populates four fields of an existing GetSpamSettingCommand: preferences, mail communicator,
 * Android Context and the spam settings config block. create builds the injector from four
 * providers. injectMembers fetches one value from each and passes it to a matching static setter,
 * in that order. Each setter only assigns its field, so the command sees a field as set only after
 * injectMembers has reached it.
 */
package com.meltarix.portal.commands.mail.rest;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.manager.SpamSettingsConfigBlock;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class GetSpamSettingCommand_MembersInjector implements MembersInjector<GetSpamSettingCommand> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  /**
   * The Context comes from whatever binding the component provides for the bare Context type, with
   * no qualifier applied here, so whether it is an application or an activity context depends on
   * that binding.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SpamSettingsConfigBlock> spamSettingsConfigBlockProvider;

  public GetSpamSettingCommand_MembersInjector(Provider<Preferences> preferencesProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Context> contextProvider,
      Provider<SpamSettingsConfigBlock> spamSettingsConfigBlockProvider) {
    this.preferencesProvider = preferencesProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.contextProvider = contextProvider;
    this.spamSettingsConfigBlockProvider = spamSettingsConfigBlockProvider;
  }

  public static MembersInjector<GetSpamSettingCommand> create(
      Provider<Preferences> preferencesProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Context> contextProvider,
      Provider<SpamSettingsConfigBlock> spamSettingsConfigBlockProvider) {
    return new GetSpamSettingCommand_MembersInjector(preferencesProvider, mailCommunicatorProvider, contextProvider, spamSettingsConfigBlockProvider);
  }

  @Override
  public void injectMembers(GetSpamSettingCommand instance) {
    // The order matters only when a provider fails. For example, a throw from the Context provider
    // leaves preferences and the mail communicator assigned and the last two fields untouched.
    injectPreferences(instance, preferencesProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
    injectContext(instance, contextProvider.get());
    injectSpamSettingsConfigBlock(instance, spamSettingsConfigBlockProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.GetSpamSettingCommand.preferences")
  public static void injectPreferences(GetSpamSettingCommand instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.GetSpamSettingCommand.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(GetSpamSettingCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.GetSpamSettingCommand.context")
  public static void injectContext(GetSpamSettingCommand instance, Context context) {
    instance.context = context;
  }

  /**
   * Like the other setters, this one can be called alone, for example in a test, to give the
   * command a prepared config block without going through the providers.
   */
  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.GetSpamSettingCommand.spamSettingsConfigBlock")
  public static void injectSpamSettingsConfigBlock(GetSpamSettingCommand instance,
      SpamSettingsConfigBlock spamSettingsConfigBlock) {
    instance.spamSettingsConfigBlock = spamSettingsConfigBlock;
  }
}
