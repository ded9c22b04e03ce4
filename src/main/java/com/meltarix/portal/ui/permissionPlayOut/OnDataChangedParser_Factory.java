/*
 * Supplies OnDataChangedParser objects, which need no dependencies; each get() call returns a new
 * parser.
 */
package com.meltarix.portal.ui.permissionPlayOut;

import dagger.internal.Factory;

public final class OnDataChangedParser_Factory implements Factory<OnDataChangedParser> {
  @Override
  public OnDataChangedParser get() {
    return new OnDataChangedParser();
  }

  /**
   * Holds one shared factory, created when this holder class is first used.
   */
  public static final class InstanceHolder {
    public static final OnDataChangedParser_Factory INSTANCE =
        new OnDataChangedParser_Factory();
  }
}
