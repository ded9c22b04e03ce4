/*
 * Builds a DraftAccountCleaner around a DraftDao taken from an injected provider; because it holds
 * a dependency, create makes a new factory on each call instead of sharing one.
 */
package com.meltarix.portal.android.mail.draftsync.helper;

import com.meltarix.portal.android.mail.draftsync.dao.DraftDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DraftAccountCleaner_Factory implements Factory<DraftAccountCleaner> {
  private final Provider<DraftDao> draftDaoProvider;

  public DraftAccountCleaner_Factory(Provider<DraftDao> draftDaoProvider) {
    this.draftDaoProvider = draftDaoProvider;
  }

  @Override
  public DraftAccountCleaner get() {
    // A DraftDao is requested from the provider at every get, so whether cleaners share one DAO
    // depends only on that provider's scoping.
    return newInstance(draftDaoProvider.get());
  }

  public static DraftAccountCleaner_Factory create(Provider<DraftDao> draftDaoProvider) {
    return new DraftAccountCleaner_Factory(draftDaoProvider);
  }

  public static DraftAccountCleaner newInstance(DraftDao draftDao) {
    return new DraftAccountCleaner(draftDao);
  }
}
