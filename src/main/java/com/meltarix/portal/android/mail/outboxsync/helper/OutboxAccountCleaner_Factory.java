/*
 * Dagger factory that builds an OutboxAccountCleaner around an OutboxDao; create only stores the
 * DAO provider, and each get asks it for a DAO and constructs a new cleaner from it.
 */
package com.meltarix.portal.android.mail.outboxsync.helper;

import com.meltarix.portal.android.mail.outboxsync.dao.OutboxDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OutboxAccountCleaner_Factory implements Factory<OutboxAccountCleaner> {
  private final Provider<OutboxDao> outboxDaoProvider;

  public OutboxAccountCleaner_Factory(Provider<OutboxDao> outboxDaoProvider) {
    this.outboxDaoProvider = outboxDaoProvider;
  }

  @Override
  public OutboxAccountCleaner get() {
    // Nothing is cached here, so whether cleaners share a DAO depends only on what the provider
    // returns.
    return newInstance(outboxDaoProvider.get());
  }

  public static OutboxAccountCleaner_Factory create(Provider<OutboxDao> outboxDaoProvider) {
    return new OutboxAccountCleaner_Factory(outboxDaoProvider);
  }

  public static OutboxAccountCleaner newInstance(OutboxDao outboxDao) {
    return new OutboxAccountCleaner(outboxDao);
  }
}
