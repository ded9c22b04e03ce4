/*
 * Builds a new mail category notification data store per get(), from the application context its
 * provider supplies; repeated calls give separate stores.
 */
package com.meltarix.portal.mailcategorynotification.featureconfig;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MailCategoryNotificationDataStore_Factory implements Factory<MailCategoryNotificationDataStore> {
  public final Provider<Context> appContextProvider;

  public MailCategoryNotificationDataStore_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public MailCategoryNotificationDataStore get() {
    return new MailCategoryNotificationDataStore(appContextProvider.get());
  }
}
