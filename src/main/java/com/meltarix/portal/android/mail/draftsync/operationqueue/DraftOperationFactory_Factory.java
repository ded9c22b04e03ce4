/*
 * Creates a DraftOperationFactory that holds a Lazy repo. DoubleCheck.lazy wraps the
 * DelegateFactory so the repository is fetched on first use and then cached, and each get() makes
 * a new Lazy.
 */
package com.meltarix.portal.android.mail.draftsync.operationqueue;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class DraftOperationFactory_Factory implements Factory<DraftOperationFactory> {
  public final DelegateFactory draftRepoProvider;

  public DraftOperationFactory_Factory(DelegateFactory draftRepoProvider) {
    this.draftRepoProvider = draftRepoProvider;
  }

  @Override
  public DraftOperationFactory get() {
    return new DraftOperationFactory(DoubleCheck.lazy(draftRepoProvider));
  }
}
