/*
 * Supplies MailEntityToDraftConverter objects through one stateless factory, shared through a
 * nested holder class, with each get call constructing a new converter.
 */
package com.meltarix.portal.android.mail.compose.draft;

import dagger.internal.Factory;

public final class MailEntityToDraftConverter_Factory implements Factory<MailEntityToDraftConverter> {
  @Override
  public MailEntityToDraftConverter get() {
    return new MailEntityToDraftConverter();
  }

  public static MailEntityToDraftConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final MailEntityToDraftConverter_Factory INSTANCE = new MailEntityToDraftConverter_Factory();
  }
}
