/*
 * Injects a MailListModuleAdapter and a Tracker into a BubbleOnboardingFragment, the adapter first
 * and then the tracker. Each is taken from its Provider at the moment injectMembers runs and
 * written straight into the fragment's field by a static helper.
 */
package com.meltarix.portal.mail.maillist.view.oneinbox;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("PMD")
public final class BubbleOnboardingFragment_MembersInjector implements MembersInjector<BubbleOnboardingFragment> {
  private final Provider<MailListModuleAdapter> mailListModuleAdapterProvider;

  private final Provider<Tracker> trackerProvider;

  public BubbleOnboardingFragment_MembersInjector(
      Provider<MailListModuleAdapter> mailListModuleAdapterProvider,
      Provider<Tracker> trackerProvider) {
    this.mailListModuleAdapterProvider = mailListModuleAdapterProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<BubbleOnboardingFragment> create(
      Provider<MailListModuleAdapter> mailListModuleAdapterProvider,
      Provider<Tracker> trackerProvider) {
    return new BubbleOnboardingFragment_MembersInjector(mailListModuleAdapterProvider, trackerProvider);
  }

  /**
   * Each call resolves both providers afresh. A failure in the tracker provider leaves the adapter
   * already assigned.
   */
  @Override
  public void injectMembers(BubbleOnboardingFragment instance) {
    injectMailListModuleAdapter(instance, mailListModuleAdapterProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectMailListModuleAdapter(BubbleOnboardingFragment instance,
      MailListModuleAdapter mailListModuleAdapter) {
    instance.mailListModuleAdapter = mailListModuleAdapter;
  }

  /**
   * Can be used on its own to set the tracker without going through a provider.
   */
  public static void injectTracker(BubbleOnboardingFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
