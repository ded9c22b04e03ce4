/*
 * Fills the pollController field of a PollWorker that is passed in already built. injectMembers
 * resolves the stored provider and hands the value to injectPollController, which writes it
 * straight into the field.
 */
package com.meltarix.portal.poll;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PollWorker_MembersInjector implements MembersInjector<PollWorker> {
  private final Provider<PollController> pollControllerProvider;

  public PollWorker_MembersInjector(Provider<PollController> pollControllerProvider) {
    this.pollControllerProvider = pollControllerProvider;
  }

  public static MembersInjector<PollWorker> create(
      Provider<PollController> pollControllerProvider) {
    return new PollWorker_MembersInjector(pollControllerProvider);
  }

  @Override
  public void injectMembers(PollWorker instance) {
    // Asks the provider again on every call, so injecting the same worker twice replaces its
    // controller with whatever the provider now returns.
    injectPollController(instance, pollControllerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.poll.PollWorker.pollController")
  public static void injectPollController(PollWorker instance, PollController pollController) {
    instance.pollController = pollController;
  }
}
