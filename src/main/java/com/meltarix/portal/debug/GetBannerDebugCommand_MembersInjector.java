/*
 * Injects three fields into an existing GetBannerDebugCommand. The injector is built with one
 * provider per field, and injectMembers fetches a mail communicator provider, a Context and the
 * preferences, then assigns each through its own static setter. The setters are public and static,
 * so a component can also call them one at a time with values it already holds.
 */
package com.meltarix.portal.debug;

import android.content.Context;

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
public final class GetBannerDebugCommand_MembersInjector implements MembersInjector<GetBannerDebugCommand> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  public GetBannerDebugCommand_MembersInjector(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Context> contextProvider, Provider<Preferences> preferencesProvider) {
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<GetBannerDebugCommand> create(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Context> contextProvider, Provider<Preferences> preferencesProvider) {
    return new GetBannerDebugCommand_MembersInjector(mailCommunicatorProvider, contextProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(GetBannerDebugCommand instance) {
    // Fields are set in this fixed order, each from a fresh get on its provider. If one provider
    // throws, the fields after it are left unset.
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
    injectContext(instance, contextProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  // The field shares its name with its type, MailCommunicatorProvider. It holds that object, not a
  // javax.inject Provider.
  @InjectedFieldSignature("com.meltarix.portal.debug.GetBannerDebugCommand.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(GetBannerDebugCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  // Whatever Context the graph binds ends up in the field; nothing here checks or converts it.
  @InjectedFieldSignature("com.meltarix.portal.debug.GetBannerDebugCommand.context")
  public static void injectContext(GetBannerDebugCommand instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.debug.GetBannerDebugCommand.preferences")
  public static void injectPreferences(GetBannerDebugCommand instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
