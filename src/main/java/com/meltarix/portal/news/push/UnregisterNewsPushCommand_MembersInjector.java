/*
 * Sets the one @Inject field of UnregisterNewsPushCommand, its MailCommunicatorProvider, from a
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
public final class UnregisterNewsPushCommand_MembersInjector implements MembersInjector<UnregisterNewsPushCommand> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  public UnregisterNewsPushCommand_MembersInjector(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    this.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  public static MembersInjector<UnregisterNewsPushCommand> create(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    return new UnregisterNewsPushCommand_MembersInjector(mailCommunicatorProvider);
  }

  @Override
  public void injectMembers(UnregisterNewsPushCommand instance) {
    // A fresh get per call, so each injected command receives whatever the provider's scope yields
    // at that time.
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
  }

  // Writes the package-private field directly, so the field must stay non-private and keep the
  // name given here.
  @InjectedFieldSignature("com.meltarix.portal.news.push.UnregisterNewsPushCommand.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(UnregisterNewsPushCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }
}
