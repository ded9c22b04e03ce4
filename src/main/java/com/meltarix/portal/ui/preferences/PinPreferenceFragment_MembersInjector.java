/*
 * Gives a PinPreferenceFragment its tracker and PIN lock manager. The constructor keeps one
 * provider for each, and injectMembers asks both providers for a value and writes the two fields
 * through the static setters, tracker first.
 */
package com.meltarix.portal.ui.preferences;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.ui.pinlock.PinLockManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets the fields of PinPreferenceFragment that the application component supplies; the static methods let the
 * component write them from outside this package.
 */
public final class PinPreferenceFragment_MembersInjector implements MembersInjector<PinPreferenceFragment> {
  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<PinLockManager> pinLockManagerProvider;

  public PinPreferenceFragment_MembersInjector(Provider<Tracker> trackerHelperProvider, Provider<PinLockManager> pinLockManagerProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.pinLockManagerProvider = pinLockManagerProvider;
  }

  @Override
  public void injectMembers(PinPreferenceFragment instance) {
    // The values are fetched here, at injection time, not in the constructor, so each provider's
    // get runs once for every fragment injected.
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectPinLockManager(instance, pinLockManagerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.PinPreferenceFragment.trackerHelper")
  public static void injectTrackerHelper(PinPreferenceFragment instance, Tracker trackerHelper) {
    // This is a direct assignment from another class, so the field must not be private in
    // PinPreferenceFragment.
    instance.trackerHelper = trackerHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.PinPreferenceFragment.pinLockManager")
  public static void injectPinLockManager(PinPreferenceFragment instance, PinLockManager pinLockManager) {
    instance.pinLockManager = pinLockManager;
  }
}
