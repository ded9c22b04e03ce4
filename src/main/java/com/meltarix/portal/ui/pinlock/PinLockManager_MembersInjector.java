/*
 * Sets the mailApplication field of a PinLockManager from a single provider. injectMembers asks
 * the provider for a value on each call and passes it to the static injectMailApplication, which
 * assigns the field directly. create and the constructor only store the provider.
 */
package com.meltarix.portal.ui.pinlock;

import com.meltarix.portal.MailApplication;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PinLockManager_MembersInjector implements MembersInjector<PinLockManager> {
  private final Provider<MailApplication> mailApplicationProvider;

  public PinLockManager_MembersInjector(Provider<MailApplication> mailApplicationProvider) {
    this.mailApplicationProvider = mailApplicationProvider;
  }

  public static MembersInjector<PinLockManager> create(
      Provider<MailApplication> mailApplicationProvider) {
    return new PinLockManager_MembersInjector(mailApplicationProvider);
  }

  @Override
  public void injectMembers(PinLockManager instance) {
    // If the provider throws, mailApplication keeps its previous value, because the assignment
    // never runs.
    injectMailApplication(instance, mailApplicationProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.pinlock.PinLockManager.mailApplication")
  public static void injectMailApplication(PinLockManager instance,
      MailApplication mailApplication) {
    instance.mailApplication = mailApplication;
  }
}
