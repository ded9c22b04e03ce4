/*
 * Sets the single mail communicator field of a GetMessagesIdsCommand. create wraps the provider,
 * and injectMembers asks it for a value on every call and passes it to the static setter, which a
 * component may also call directly.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class GetMessagesIdsCommand_MembersInjector implements MembersInjector<GetMessagesIdsCommand> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  public GetMessagesIdsCommand_MembersInjector(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    this.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  public static MembersInjector<GetMessagesIdsCommand> create(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    return new GetMessagesIdsCommand_MembersInjector(mailCommunicatorProvider);
  }

  @Override
  public void injectMembers(GetMessagesIdsCommand instance) {
    // A new get() happens on each injection, so two commands injected in turn receive the same
    // object only if the binding is scoped.
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.GetMessagesIdsCommand.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(GetMessagesIdsCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }
}
