/*
 * Supplies IAPWrapper objects through Dagger's Factory interface. create() always returns one
 * shared factory held by a holder class, while get() and newInstance() each build a new IAPWrapper
 * on every call.
 */
package com.meltarix.portal.android.mail.compose;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IAPWrapper_Factory implements Factory<IAPWrapper> {
  @Override
  public IAPWrapper get() {
    return newInstance();
  }

  public static IAPWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IAPWrapper newInstance() {
    return new IAPWrapper();
  }

  private static final class InstanceHolder {
    private static final IAPWrapper_Factory INSTANCE = new IAPWrapper_Factory();
  }
}
