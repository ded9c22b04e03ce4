package com.meltarix.portal.mail.maillist.helper;

import dagger.internal.Factory;

public final class AddressWrapper_Factory implements Factory<AddressWrapper> {
  @Override
  public AddressWrapper get() {
    return new AddressWrapper();
  }

  /**
   * Holds one shared factory, but each get() still creates a new AddressWrapper.
   */
  public static final class InstanceHolder {
    public static final AddressWrapper_Factory INSTANCE = new AddressWrapper_Factory();
  }
}
