/*
 * Creates SingleViewValidator objects for Dagger; get() takes no dependencies, and InstanceHolder
 * exposes a single shared factory instance for reuse.
 */
package com.meltarix.portal.android.mail.ucl.validator;

import dagger.internal.Factory;

public final class SingleViewValidator_Factory implements Factory<SingleViewValidator> {
  @Override
  public SingleViewValidator get() {
    return new SingleViewValidator();
  }

  public static final class InstanceHolder {
    public static final SingleViewValidator_Factory INSTANCE = new SingleViewValidator_Factory();
  }
}
