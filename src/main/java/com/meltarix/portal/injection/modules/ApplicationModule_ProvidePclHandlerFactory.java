/*
 * Every get call returns a new PclHandler built with no dependencies.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.pcl.PclHandler;

import dagger.internal.Factory;

public final class ApplicationModule_ProvidePclHandlerFactory implements Factory {
  @Override
  public final Object get() {
    return new PclHandler();
  }
}
