/*
 * Creates SingleActionValidator objects for Dagger; get() takes no dependencies, and
 * InstanceHolder exposes a single shared factory instance for reuse.
 */
package com.meltarix.portal.android.mail.ucl.validator;

import dagger.internal.Factory;

public final class SingleActionValidator_Factory implements Factory<SingleActionValidator> {
  @Override
  public SingleActionValidator get() {
    return new SingleActionValidator();
  }

  public static final class InstanceHolder {
    public static final SingleActionValidator_Factory INSTANCE = new SingleActionValidator_Factory();
  }
}
