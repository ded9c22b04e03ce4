/*
 * Supplies AtomQuoter objects from the commons util package for injection; each get or newInstance
 * call constructs a new AtomQuoter, and create returns one factory shared by all callers.
 */
package com.meltarix.portal.android.mail.draftsync.helper;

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
   * INSTANCE is created on the first load of this class, which happens at the first call to
   * create.
   */
  private static final class InstanceHolder {
    private static final AtomQuoter_Factory INSTANCE = new AtomQuoter_Factory();
  }
}
