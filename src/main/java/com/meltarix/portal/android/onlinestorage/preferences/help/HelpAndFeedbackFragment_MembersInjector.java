/*
 * Sets the five dependency fields of a HelpAndFeedbackFragment once the fragment exists. The
 * component passes providers for the FAQ configuration, host API, tracker, feedback mail composer
 * and custom-tab launcher. injectMembers resolves them one at a time and routes each value through
 * its own public static setter, which assigns the field directly. The fields hold their
 * dependencies only after injectMembers or the individual setters have run.
 */
package com.meltarix.portal.android.onlinestorage.preferences.help;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.preferences.feedback.FeedbackMailComposer;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class HelpAndFeedbackFragment_MembersInjector implements MembersInjector<HelpAndFeedbackFragment> {
  /**
   * Each provider is held unresolved, and every injectMembers call queries all of them again.
   */
  private final Provider<FaqConfig> faqConfigProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<FeedbackMailComposer> feedbackMailComposerProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  /**
   * Only stores the providers, so building this injector creates no dependency. Values are
   * produced only when injectMembers runs.
   */
  public HelpAndFeedbackFragment_MembersInjector(Provider<FaqConfig> faqConfigProvider,
      Provider<HostApi> hostApiProvider, Provider<Tracker> trackerProvider,
      Provider<FeedbackMailComposer> feedbackMailComposerProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    this.faqConfigProvider = faqConfigProvider;
    this.hostApiProvider = hostApiProvider;
    this.trackerProvider = trackerProvider;
    this.feedbackMailComposerProvider = feedbackMailComposerProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
  }

  public static MembersInjector<HelpAndFeedbackFragment> create(
      Provider<FaqConfig> faqConfigProvider, Provider<HostApi> hostApiProvider,
      Provider<Tracker> trackerProvider,
      Provider<FeedbackMailComposer> feedbackMailComposerProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    return new HelpAndFeedbackFragment_MembersInjector(faqConfigProvider, hostApiProvider, trackerProvider, feedbackMailComposerProvider, customTabsLauncherProvider);
  }

  @Override
  public void injectMembers(HelpAndFeedbackFragment instance) {
    // The order is fixed: faqConfig first and customTabsLauncher last. An exception from one
    // provider leaves the earlier fields set and the rest unassigned.
    injectFaqConfig(instance, faqConfigProvider.get());
    injectHostApi(instance, hostApiProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectFeedbackMailComposer(instance, feedbackMailComposerProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
  }

  /**
   * Writes the field directly, so faqConfig must be accessible from this package. A null argument
   * is simply stored as null.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.help.HelpAndFeedbackFragment.faqConfig")
  public static void injectFaqConfig(HelpAndFeedbackFragment instance, FaqConfig faqConfig) {
    instance.faqConfig = faqConfig;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.help.HelpAndFeedbackFragment.hostApi")
  public static void injectHostApi(HelpAndFeedbackFragment instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.help.HelpAndFeedbackFragment.tracker")
  public static void injectTracker(HelpAndFeedbackFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.help.HelpAndFeedbackFragment.feedbackMailComposer")
  public static void injectFeedbackMailComposer(HelpAndFeedbackFragment instance,
      FeedbackMailComposer feedbackMailComposer) {
    instance.feedbackMailComposer = feedbackMailComposer;
  }

  /**
   * Final setter in the injectMembers sequence, so after it returns on that path the fragment
   * holds all five dependencies.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.help.HelpAndFeedbackFragment.customTabsLauncher")
  public static void injectCustomTabsLauncher(HelpAndFeedbackFragment instance,
      CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }
}
