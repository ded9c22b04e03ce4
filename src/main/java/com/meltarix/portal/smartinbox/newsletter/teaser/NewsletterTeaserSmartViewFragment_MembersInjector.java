/*
 * Fills the four injected fields of NewsletterTeaserSmartViewFragment. Tracker, counter and
 * view-model factory are fields inherited from SmartInboxHeaderFragment and are set through that
 * class's injector's static setters. Only preferences is set by a setter in this class. Each
 * injectMembers call asks every provider once and assigns the result directly.
 */
package com.meltarix.portal.smartinbox.newsletter.teaser;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.smartinbox.SmartInboxViewCounter;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment_MembersInjector;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NewsletterTeaserSmartViewFragment_MembersInjector implements MembersInjector<NewsletterTeaserSmartViewFragment> {
  /**
   * These first three providers feed fields declared on SmartInboxHeaderFragment rather than on
   * the newsletter fragment itself.
   */
  private final Provider<MailModuleTracker> trackerProvider;

  private final Provider<SmartInboxViewCounter> counterProvider;

  private final Provider<SmartInboxHeaderViewModelFactory> viewModelFactoryProvider;

  private final Provider<Preferences> preferencesProvider;

  public NewsletterTeaserSmartViewFragment_MembersInjector(
      Provider<MailModuleTracker> trackerProvider, Provider<SmartInboxViewCounter> counterProvider,
      Provider<SmartInboxHeaderViewModelFactory> viewModelFactoryProvider,
      Provider<Preferences> preferencesProvider) {
    this.trackerProvider = trackerProvider;
    this.counterProvider = counterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<NewsletterTeaserSmartViewFragment> create(
      Provider<MailModuleTracker> trackerProvider, Provider<SmartInboxViewCounter> counterProvider,
      Provider<SmartInboxHeaderViewModelFactory> viewModelFactoryProvider,
      Provider<Preferences> preferencesProvider) {
    return new NewsletterTeaserSmartViewFragment_MembersInjector(trackerProvider, counterProvider, viewModelFactoryProvider, preferencesProvider);
  }

  /**
   * Sets the inherited fields first and then the subclass's own preferences. Each setter is a
   * plain assignment, so none depends on another. If a provider throws, the fields set before it
   * keep their new values.
   */
  @Override
  public void injectMembers(NewsletterTeaserSmartViewFragment instance) {
    // Delegating to the superclass injector keeps the writes to inherited fields in one place, so
    // a change to how SmartInboxHeaderFragment fields are set applies here too.
    SmartInboxHeaderFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    SmartInboxHeaderFragment_MembersInjector.injectCounter(instance, counterProvider.get());
    SmartInboxHeaderFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Writes the field directly, so preferences on the fragment must be accessible from this
   * package; a null argument is simply stored as null.
   */
  @InjectedFieldSignature("com.meltarix.portal.smartinbox.newsletter.teaser.NewsletterTeaserSmartViewFragment.preferences")
  public static void injectPreferences(NewsletterTeaserSmartViewFragment instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }
}
