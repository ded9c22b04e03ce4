/*
 * Supplies the instrumentation-test flag as a constant Boolean.FALSE on every call.
 */
package com.meltarix.portal.injection.modules;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideIsInstrumentationTestFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.FALSE;
  }
}
