/*
 * Dagger factory for Rfc822TokenizerWrapper, which takes no constructor arguments; every get
 * yields a new wrapper, and create hands out one shared factory.
 */
package com.meltarix.portal.android.mail.outboxsync.helper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Rfc822TokenizerWrapper_Factory implements Factory<Rfc822TokenizerWrapper> {
  @Override
  public Rfc822TokenizerWrapper get() {
    return newInstance();
  }

  public static Rfc822TokenizerWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Rfc822TokenizerWrapper newInstance() {
    return new Rfc822TokenizerWrapper();
  }

  /**
   * Lazy holder: INSTANCE is built the first time create runs, and JVM class initialization
   * ensures it is built just once.
   */
  private static final class InstanceHolder {
    private static final Rfc822TokenizerWrapper_Factory INSTANCE = new Rfc822TokenizerWrapper_Factory();
  }
}
