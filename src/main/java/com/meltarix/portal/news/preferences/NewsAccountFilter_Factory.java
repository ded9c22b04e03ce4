/*
 * Dagger factory that builds a NewsAccountFilter from the application and the account preferences.
 */
package com.meltarix.portal.news.preferences;

import android.app.Application;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.manager.PayMailManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NewsAccountFilter_Factory implements Factory {
  public final Provider<Application> applicationProvider;

  public final Provider<Preferences> preferencesProvider;

  public final Provider<PayMailManager> payMailManagerProvider;

  public NewsAccountFilter_Factory(Provider<Application> applicationProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PayMailManager> payMailManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.payMailManagerProvider = payMailManagerProvider;
  }

  /**
   * The constructor resolves nothing; every get() asks each provider again, in order, and returns
   * a new NewsAccountFilter.
   */
  @Override
  public final Object get() {
    Application application = applicationProvider.get();
    Preferences preferences = preferencesProvider.get();
    PayMailManager payMailManager = payMailManagerProvider.get();
    return new NewsAccountFilter(application, preferences);
  }
}
