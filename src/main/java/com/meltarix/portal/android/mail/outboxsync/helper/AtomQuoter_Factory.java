/*
 * Dagger factory for AtomQuoter, which has no dependencies: get delegates to newInstance, so every
 * call builds a fresh AtomQuoter, while create always returns the same stateless factory.
 */
package com.meltarix.portal.android.mail.outboxsync.helper;

import com.meltarix.portal.android.mail.commons.util.AtomQuoter;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AtomQuoter_Factory implements Factory<AtomQuoter> {
  @Override
  public AtomQuoter get() {
    return newInstance();
  }

  public static AtomQuoter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AtomQuoter newInstance() {
    return new AtomQuoter();
  }

  /**
   * The holder class delays building the shared factory until create first reads it, and JVM class
   * initialization makes that one-time setup thread-safe.
   */
  private static final class InstanceHolder {
    private static final AtomQuoter_Factory INSTANCE = new AtomQuoter_Factory();
  }
}
