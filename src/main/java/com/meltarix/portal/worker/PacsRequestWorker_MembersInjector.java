/*
 * Fills a PacsRequestWorker's MailCommunicatorProvider and Preferences fields from two Dagger
 * Providers that are kept from construction. injectMembers takes one value from each Provider,
 * mail communicator provider first, and passes it to the matching static setter. That setter
 * stores the value straight into the worker's field. A caller that already holds the values can
 * call the setters directly. Nothing is checked, so a null from a Provider is stored as it is.
 */
package com.meltarix.portal.worker;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PacsRequestWorker_MembersInjector implements MembersInjector<PacsRequestWorker> {
  // Holds a Provider of MailCommunicatorProvider. Its get() returns the MailCommunicatorProvider
  // object itself, and that object is what lands in the worker.
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<Preferences> preferencesProvider;

  public PacsRequestWorker_MembersInjector(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Preferences> preferencesProvider) {
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<PacsRequestWorker> create(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Preferences> preferencesProvider) {
    return new PacsRequestWorker_MembersInjector(mailCommunicatorProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(PacsRequestWorker instance) {
    // Each Provider is read when the worker is injected, not when this injector is built. With a
    // null instance, this get() still runs before the field write throws NullPointerException.
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.worker.PacsRequestWorker.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(PacsRequestWorker instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    // This is a plain field write, so the worker's field must stay non-private and keep the name
    // recorded in the signature string above.
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.worker.PacsRequestWorker.preferences")
  public static void injectPreferences(PacsRequestWorker instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
