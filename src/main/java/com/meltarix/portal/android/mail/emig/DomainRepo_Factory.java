/*
 * Builds a DomainRepo from a SharedPreferences store, a DomainFetcher and a Room DomainDao. Each
 * get() pulls all three from their providers in constructor order and returns a new repo.
 */
package com.meltarix.portal.android.mail.emig;

import android.content.SharedPreferences;

import com.meltarix.portal.android.mail.emig.network.DomainFetcher;
import com.meltarix.portal.android.mail.emig.room.DomainDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DomainRepo_Factory implements Factory<DomainRepo> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<DomainFetcher> domainFetcherProvider;

  public final Provider<DomainDao> domainDaoProvider;

  public DomainRepo_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DomainFetcher> domainFetcherProvider, Provider<DomainDao> domainDaoProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.domainFetcherProvider = domainFetcherProvider;
    this.domainDaoProvider = domainDaoProvider;
  }

  @Override
  public DomainRepo get() {
    return new DomainRepo(sharedPreferencesProvider.get(), domainFetcherProvider.get(), domainDaoProvider.get());
  }
}
