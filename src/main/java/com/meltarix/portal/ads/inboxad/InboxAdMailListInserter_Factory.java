/*
 * Supplies InboxAdMailListInserter, which has no dependencies, so the factory holds no state. One
 * shared factory serves every request, while get still builds a new inserter each time.
 */
package com.meltarix.portal.ads.inboxad;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InboxAdMailListInserter_Factory implements Factory<InboxAdMailListInserter> {
  @Override
  public InboxAdMailListInserter get() {
    return newInstance();
  }

  public static InboxAdMailListInserter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InboxAdMailListInserter newInstance() {
    return new InboxAdMailListInserter();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE once, on the first use of create, with thread-safe
   * class initialization.
   */
  private static final class InstanceHolder {
    private static final InboxAdMailListInserter_Factory INSTANCE = new InboxAdMailListInserter_Factory();
  }
}
