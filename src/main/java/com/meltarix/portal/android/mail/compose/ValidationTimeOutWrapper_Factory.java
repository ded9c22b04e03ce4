/*
 * Supplies ValidationTimeOutWrapper objects through one shared factory, each get building a new
 * wrapper with the no-argument constructor.
 */
package com.meltarix.portal.android.mail.compose;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ValidationTimeOutWrapper_Factory implements Factory<ValidationTimeOutWrapper> {
  @Override
  public ValidationTimeOutWrapper get() {
    return newInstance();
  }

  public static ValidationTimeOutWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ValidationTimeOutWrapper newInstance() {
    return new ValidationTimeOutWrapper();
  }

  // The holder class is loaded on first use of create, so the JVM builds the shared factory once
  // and thread-safely without locks.
  private static final class InstanceHolder {
    private static final ValidationTimeOutWrapper_Factory INSTANCE = new ValidationTimeOutWrapper_Factory();
  }
}
