/*
 * Injects a Tracker and a MailListModuleAdapter into a OneInboxBoardingDialogFragmentBase. The two
 * providers are stored at construction and only resolved inside injectMembers, the tracker first
 * and then the adapter. Each value is handed to a static method that assigns one field.
 */
package com.meltarix.portal.mail.maillist.view.oneinbox;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("PMD")
public final class OneInboxBoardingDialogFragmentBase_MembersInjector implements MembersInjector<OneInboxBoardingDialogFragmentBase> {
  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<MailListModuleAdapter> mailListModuleAdapterProvider;

  /**
   * The parameter order is tracker then adapter, the reverse of the bubble onboarding injector in
   * the same package.
   */
  public OneInboxBoardingDialogFragmentBase_MembersInjector(Provider<Tracker> trackerHelperProvider,
      Provider<MailListModuleAdapter> mailListModuleAdapterProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.mailListModuleAdapterProvider = mailListModuleAdapterProvider;
  }

  public static MembersInjector<OneInboxBoardingDialogFragmentBase> create(
      Provider<Tracker> trackerHelperProvider,
      Provider<MailListModuleAdapter> mailListModuleAdapterProvider) {
    return new OneInboxBoardingDialogFragmentBase_MembersInjector(trackerHelperProvider, mailListModuleAdapterProvider);
  }

  @Override
  public void injectMembers(OneInboxBoardingDialogFragmentBase instance) {
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectMailListModuleAdapter(instance, mailListModuleAdapterProvider.get());
  }

  /**
   * The Tracker lands in a field named trackerHelper, and this static setter lets a caller assign
   * it without any provider.
   */
  public static void injectTrackerHelper(OneInboxBoardingDialogFragmentBase instance,
      Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  public static void injectMailListModuleAdapter(OneInboxBoardingDialogFragmentBase instance,
      MailListModuleAdapter mailListModuleAdapter) {
    instance.mailListModuleAdapter = mailListModuleAdapter;
  }
}
