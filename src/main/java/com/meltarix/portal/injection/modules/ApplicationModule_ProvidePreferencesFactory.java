/*
 * Creates a new Preferences object wrapped around the MailApplication on every get call. The
 * application instance must therefore already be available to the component when preferences are
 * first requested.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidePreferencesFactory implements Factory {
  public final Provider<MailApplication> mailApplicationProvider;

  public ApplicationModule_ProvidePreferencesFactory(ApplicationModule module,
      Provider<MailApplication> mailApplicationProvider) {
    this.mailApplicationProvider = mailApplicationProvider;
  }

  @Override
  public final Object get() {
    MailApplication mailApplication = mailApplicationProvider.get();
    return new Preferences(mailApplication);
  }
}
