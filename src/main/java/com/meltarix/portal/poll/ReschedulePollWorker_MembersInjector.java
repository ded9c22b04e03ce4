/*
 * Sets the pollController field on an already-constructed ReschedulePollWorker. injectMembers
 * resolves the stored PollController provider and passes the result to the static
 * injectPollController, which assigns it.
 */
package com.meltarix.portal.poll;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ReschedulePollWorker_MembersInjector implements MembersInjector<ReschedulePollWorker> {
  private final Provider<PollController> pollControllerProvider;

  public ReschedulePollWorker_MembersInjector(Provider<PollController> pollControllerProvider) {
    this.pollControllerProvider = pollControllerProvider;
  }

  public static MembersInjector<ReschedulePollWorker> create(
      Provider<PollController> pollControllerProvider) {
    return new ReschedulePollWorker_MembersInjector(pollControllerProvider);
  }

  @Override
  public void injectMembers(ReschedulePollWorker instance) {
    injectPollController(instance, pollControllerProvider.get());
  }

  /**
   * Writes the field directly rather than through a setter, so the field must stay visible to this
   * package for this to compile. The value is stored as given, null included.
   */
  @InjectedFieldSignature("com.meltarix.portal.poll.ReschedulePollWorker.pollController")
  public static void injectPollController(ReschedulePollWorker instance,
      PollController pollController) {
    instance.pollController = pollController;
  }
}
