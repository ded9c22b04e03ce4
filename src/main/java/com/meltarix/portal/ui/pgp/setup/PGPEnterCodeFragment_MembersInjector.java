/*
 * Fills the two fields of PGPEnterCodeFragment, trackerHelper and playStoreAvailabilityHelper,
 * from the providers it is built with. injectMembers asks each provider for a value on every call
 * and passes it to a static inject method, which only assigns the field. Both fields are lateinit,
 * so reading one before injection throws. The fragment's onCreate asks the application component
 * to inject it, which happens before onCreateView runs.
 */
package com.meltarix.portal.ui.pgp.setup;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PGPEnterCodeFragment_MembersInjector implements MembersInjector<PGPEnterCodeFragment> {
  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider;

  public PGPEnterCodeFragment_MembersInjector(Provider<Tracker> trackerHelperProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.playStoreAvailabilityHelperProvider = playStoreAvailabilityHelperProvider;
  }

  public static MembersInjector<PGPEnterCodeFragment> create(Provider<Tracker> trackerHelperProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider) {
    return new PGPEnterCodeFragment_MembersInjector(trackerHelperProvider, playStoreAvailabilityHelperProvider);
  }

  /**
   * The tracker is written before the Play Store helper. Whether get hands out a new or a shared
   * object depends on the provider, not on this class.
   */
  @Override
  public void injectMembers(PGPEnterCodeFragment instance) {
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectPlayStoreAvailabilityHelper(instance, playStoreAvailabilityHelperProvider.get());
  }

  /**
   * The annotation names the Kotlin field that this method writes. Being static, it sets that one
   * field without an injector instance.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.pgp.setup.PGPEnterCodeFragment.trackerHelper")
  public static void injectTrackerHelper(PGPEnterCodeFragment instance, Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.pgp.setup.PGPEnterCodeFragment.playStoreAvailabilityHelper")
  public static void injectPlayStoreAvailabilityHelper(PGPEnterCodeFragment instance,
      PlayStoreAvailabilityHelper playStoreAvailabilityHelper) {
    instance.playStoreAvailabilityHelper = playStoreAvailabilityHelper;
  }
}
