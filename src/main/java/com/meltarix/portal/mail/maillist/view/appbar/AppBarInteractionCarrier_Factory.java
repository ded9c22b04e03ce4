/*
 * Each get() builds a new app bar interaction carrier; only the factory object is shared, through
 * the nested holder.
 */
package com.meltarix.portal.mail.maillist.view.appbar;

import dagger.internal.Factory;

public final class AppBarInteractionCarrier_Factory implements Factory<AppBarInteractionCarrier> {
  @Override
  public AppBarInteractionCarrier get() {
    return new AppBarInteractionCarrier();
  }

  public static final class InstanceHolder {
    public static final AppBarInteractionCarrier_Factory INSTANCE = new AppBarInteractionCarrier_Factory();
  }
}
