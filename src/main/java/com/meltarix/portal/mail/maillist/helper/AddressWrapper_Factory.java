package com.meltarix.portal.mail.maillist.helper;

import dagger.internal.Factory;

public final class AddressWrapper_Factory implements Factory<AddressWrapper> {
  @Override
  public AddressWrapper get() {
    return AddressWrapper.INSTANCE;
  }

  /**
   * Holds one shared factory; each get() hands on the one AddressWrapper object.
   */
  public static final class InstanceHolder {
    public static final AddressWrapper_Factory INSTANCE = new AddressWrapper_Factory();
  }
}
