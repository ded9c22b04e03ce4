/*
 * Supplies Rfc822TokenizerWrapper objects for injection: get and newInstance construct a new
 * wrapper on every call, and create returns a single shared factory.
 */
package com.meltarix.portal.android.mail.draftsync.helper;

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
   * The holder class defers building the shared factory until create first runs.
   */
  private static final class InstanceHolder {
    private static final Rfc822TokenizerWrapper_Factory INSTANCE = new Rfc822TokenizerWrapper_Factory();
  }
}
