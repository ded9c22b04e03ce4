/*
 * Dagger field injector for UnRegisterPushCommand, which has a single dependency. injectMembers
 * takes a MailCommunicatorProvider from the stored Provider and assigns it through the static
 * setter, which callers may also use directly.
 */
package com.meltarix.portal.commands.mail.rest.push;

import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class UnRegisterPushCommand_MembersInjector implements MembersInjector<UnRegisterPushCommand> {
  /**
   * Kept unresolved until injection; get is called once for each injectMembers call.
   */
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  public UnRegisterPushCommand_MembersInjector(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    this.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  public static MembersInjector<UnRegisterPushCommand> create(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    return new UnRegisterPushCommand_MembersInjector(mailCommunicatorProvider);
  }

  @Override
  public void injectMembers(UnRegisterPushCommand instance) {
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.push.UnRegisterPushCommand.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(UnRegisterPushCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    // Direct assignment, so the field must not be private; calling this again overwrites the
    // earlier value.
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }
}
