/*
 * Fills the tracker and oneInboxTextProvider fields of a MailSpotLightOverlay that has already
 * been constructed. The two providers are kept from construction. injectMembers resolves each
 * provider and passes the result to a static setter, and either setter can also be called alone to
 * set a single field.
 */
package com.meltarix.portal.mail.maillist.view.spotlight;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.mail.maillist.helper.OneInboxTextProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MailSpotLightOverlay_MembersInjector implements MembersInjector<MailSpotLightOverlay> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<OneInboxTextProvider> oneInboxTextProvider;

  public MailSpotLightOverlay_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<OneInboxTextProvider> oneInboxTextProvider) {
    this.trackerProvider = trackerProvider;
    this.oneInboxTextProvider = oneInboxTextProvider;
  }

  public static MembersInjector<MailSpotLightOverlay> create(Provider<Tracker> trackerProvider,
      Provider<OneInboxTextProvider> oneInboxTextProvider) {
    return new MailSpotLightOverlay_MembersInjector(trackerProvider, oneInboxTextProvider);
  }

  @Override
  public void injectMembers(MailSpotLightOverlay instance) {
    // Tracker is set before oneInboxTextProvider, and each provider is resolved on every call, so
    // injecting two overlays asks each provider twice.
    injectTracker(instance, trackerProvider.get());
    injectOneInboxTextProvider(instance, oneInboxTextProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.spotlight.MailSpotLightOverlay.tracker")
  public static void injectTracker(MailSpotLightOverlay instance, Tracker tracker) {
    // Writes the field directly, so MailSpotLightOverlay.tracker must be visible from this package
    // and must not be final.
    instance.tracker = tracker;
  }

  /**
   * The annotation records the fully qualified name of the field this method assigns.
   */
  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.spotlight.MailSpotLightOverlay.oneInboxTextProvider")
  public static void injectOneInboxTextProvider(MailSpotLightOverlay instance,
      OneInboxTextProvider oneInboxTextProvider) {
    instance.oneInboxTextProvider = oneInboxTextProvider;
  }
}
