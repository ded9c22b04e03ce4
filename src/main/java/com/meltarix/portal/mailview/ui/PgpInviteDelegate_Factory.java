/*
 * Dagger factory for PgpInviteDelegate. It holds providers for the tracker and the module adapter
 * and asks them for values only when get builds a delegate.
 */
package com.meltarix.portal.mailview.ui;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.mailview.MailViewModuleAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PgpInviteDelegate_Factory implements Factory<PgpInviteDelegate> {
  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<MailViewModuleAdapter> moduleAdapterProvider;

  public PgpInviteDelegate_Factory(Provider<Tracker> trackerHelperProvider,
      Provider<MailViewModuleAdapter> moduleAdapterProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
  }

  @Override
  public PgpInviteDelegate get() {
    // Each call asks both providers again and returns a new delegate.
    return newInstance(trackerHelperProvider.get(), moduleAdapterProvider.get());
  }

  public static PgpInviteDelegate_Factory create(Provider<Tracker> trackerHelperProvider,
      Provider<MailViewModuleAdapter> moduleAdapterProvider) {
    return new PgpInviteDelegate_Factory(trackerHelperProvider, moduleAdapterProvider);
  }

  // Builds a delegate directly from the given values, without the providers.
  public static PgpInviteDelegate newInstance(Tracker trackerHelper,
      MailViewModuleAdapter moduleAdapter) {
    return new PgpInviteDelegate(trackerHelper, moduleAdapter);
  }
}
