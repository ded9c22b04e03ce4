/*
 * Injects the tracker, counter and view-model factory into SmartInboxHeaderFragment through three
 * public static setters. NewsletterTeaserSmartViewFragment's injector calls these same setters for
 * the fields it inherits. Changing a setter's name or signature therefore affects that subclass's
 * injection too.
 */
package com.meltarix.portal.smartinbox.ui;

import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.smartinbox.SmartInboxViewCounter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SmartInboxHeaderFragment_MembersInjector implements MembersInjector<SmartInboxHeaderFragment> {
  private final Provider<MailModuleTracker> trackerProvider;

  private final Provider<SmartInboxViewCounter> counterProvider;

  private final Provider<SmartInboxHeaderViewModelFactory> viewModelFactoryProvider;

  public SmartInboxHeaderFragment_MembersInjector(Provider<MailModuleTracker> trackerProvider,
      Provider<SmartInboxViewCounter> counterProvider,
      Provider<SmartInboxHeaderViewModelFactory> viewModelFactoryProvider) {
    this.trackerProvider = trackerProvider;
    this.counterProvider = counterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SmartInboxHeaderFragment> create(
      Provider<MailModuleTracker> trackerProvider, Provider<SmartInboxViewCounter> counterProvider,
      Provider<SmartInboxHeaderViewModelFactory> viewModelFactoryProvider) {
    return new SmartInboxHeaderFragment_MembersInjector(trackerProvider, counterProvider, viewModelFactoryProvider);
  }

  /**
   * Resolves tracker, counter and factory in that order, and sets each field before asking for the
   * next provider, so a throw leaves the earlier fields set.
   */
  @Override
  public void injectMembers(SmartInboxHeaderFragment instance) {
    injectTracker(instance, trackerProvider.get());
    injectCounter(instance, counterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Public and static so a subclass's injector can set this inherited field without holding an
   * instance of this injector.
   */
  @InjectedFieldSignature("com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment.tracker")
  public static void injectTracker(SmartInboxHeaderFragment instance, MailModuleTracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment.counter")
  public static void injectCounter(SmartInboxHeaderFragment instance,
      SmartInboxViewCounter counter) {
    instance.counter = counter;
  }

  /**
   * Stores the factory only; any view model is created later by the fragment, not during
   * injection.
   */
  @InjectedFieldSignature("com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment.viewModelFactory")
  public static void injectViewModelFactory(SmartInboxHeaderFragment instance,
      SmartInboxHeaderViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
