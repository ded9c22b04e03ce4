/*
 * Builds a new contacts lookup on every get(), passing the context and address wrapper pulled from
 * their providers.
 */
package com.meltarix.portal.mail.maillist.helper.contacts;

import android.content.Context;

import com.meltarix.portal.mail.maillist.helper.AddressWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class Contacts_Factory implements Factory<Contacts> {
  public final Provider<AddressWrapper> addressWrapperProvider;

  public final Provider<Context> contextProvider;

  public Contacts_Factory(Provider<Context> contextProvider,
      Provider<AddressWrapper> addressWrapperProvider) {
    this.contextProvider = contextProvider;
    this.addressWrapperProvider = addressWrapperProvider;
  }

  @Override
  public Contacts get() {
    // Argument order differs from field order: context goes first, matching both this constructor
    // and the Contacts constructor.
    return new Contacts(contextProvider.get(), addressWrapperProvider.get());
  }
}
