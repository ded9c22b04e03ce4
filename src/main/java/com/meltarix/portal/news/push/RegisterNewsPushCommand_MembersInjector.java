/*
 * Sets the one @Inject field of RegisterNewsPushCommand, its MailCommunicatorProvider, from a
 * Provider that is kept until injectMembers runs.
 */
package com.meltarix.portal.news.push;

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
public final class RegisterNewsPushCommand_MembersInjector implements MembersInjector<RegisterNewsPushCommand> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  public RegisterNewsPushCommand_MembersInjector(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    this.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  public static MembersInjector<RegisterNewsPushCommand> create(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    return new RegisterNewsPushCommand_MembersInjector(mailCommunicatorProvider);
  }

  @Override
  public void injectMembers(RegisterNewsPushCommand instance) {
    // A fresh get per call, so each injected command receives whatever the provider's scope yields
    // at that time.
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
  }

  // Writes the package-private field directly, so the field must stay non-private and keep the
  // name given in the annotation.
  @InjectedFieldSignature("com.meltarix.portal.news.push.RegisterNewsPushCommand.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(RegisterNewsPushCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }
}
