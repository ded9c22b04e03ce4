/*
 * Fills four injected fields of an already created MailViewActivity: the module adapter, a
 * Tracker, the preferences and a ReachTracker. Each field has its own provider, stored at
 * construction. injectMembers resolves them one after another and hands each value to a static
 * setter that writes the field directly. The activity is not constructed through this code, so
 * these fields are usable only after injectMembers has been called on that instance.
 */
package com.meltarix.portal.mailview.ui;

import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.mailview.MailViewModuleAdapter;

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
public final class MailViewActivity_MembersInjector implements MembersInjector<MailViewActivity> {
  private final Provider<MailViewModuleAdapter> moduleAdapterProvider;

  // Provider names follow the activity's field names, so the Tracker provider carries the
  // injectedTrackerHelper name rather than the type name.
  private final Provider<Tracker> injectedTrackerHelperProvider;

  private final Provider<PreferencesInterface> injectedPreferencesProvider;

  private final Provider<ReachTracker> injectedReachTrackerProvider;

  public MailViewActivity_MembersInjector(Provider<MailViewModuleAdapter> moduleAdapterProvider,
      Provider<Tracker> injectedTrackerHelperProvider,
      Provider<PreferencesInterface> injectedPreferencesProvider,
      Provider<ReachTracker> injectedReachTrackerProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.injectedTrackerHelperProvider = injectedTrackerHelperProvider;
    this.injectedPreferencesProvider = injectedPreferencesProvider;
    this.injectedReachTrackerProvider = injectedReachTrackerProvider;
  }

  public static MembersInjector<MailViewActivity> create(
      Provider<MailViewModuleAdapter> moduleAdapterProvider,
      Provider<Tracker> injectedTrackerHelperProvider,
      Provider<PreferencesInterface> injectedPreferencesProvider,
      Provider<ReachTracker> injectedReachTrackerProvider) {
    return new MailViewActivity_MembersInjector(moduleAdapterProvider, injectedTrackerHelperProvider, injectedPreferencesProvider, injectedReachTrackerProvider);
  }

  @Override
  public void injectMembers(MailViewActivity instance) {
    // Assignment order is adapter, tracker, preferences, reach tracker; if one provider throws,
    // the fields after it are left untouched.
    injectModuleAdapter(instance, moduleAdapterProvider.get());
    injectInjectedTrackerHelper(instance, injectedTrackerHelperProvider.get());
    injectInjectedPreferences(instance, injectedPreferencesProvider.get());
    injectInjectedReachTracker(instance, injectedReachTrackerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.MailViewActivity.moduleAdapter")
  public static void injectModuleAdapter(MailViewActivity instance,
      MailViewModuleAdapter moduleAdapter) {
    instance.moduleAdapter = moduleAdapter;
  }

  // The parameter name differs from the field, but the annotation records the actual target field,
  // injectedTrackerHelper, for this setter.
  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.MailViewActivity.injectedTrackerHelper")
  public static void injectInjectedTrackerHelper(MailViewActivity instance, Tracker trackerHelper) {
    instance.injectedTrackerHelper = trackerHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.MailViewActivity.injectedPreferences")
  public static void injectInjectedPreferences(MailViewActivity instance,
      PreferencesInterface preferences) {
    instance.injectedPreferences = preferences;
  }

  // Like the other setters it does no null check, so a null reach tracker passed here is stored as
  // is.
  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.MailViewActivity.injectedReachTracker")
  public static void injectInjectedReachTracker(MailViewActivity instance,
      ReachTracker reachTracker) {
    instance.injectedReachTracker = reachTracker;
  }
}
