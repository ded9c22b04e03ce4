/*
 * Assembles a contact badge helper from an address wrapper, a contacts lookup and a context, each
 * taken from its own provider, plus the shared character extractor.
 */
package com.meltarix.portal.mail.maillist.helper.contacts;

import android.content.Context;

import com.meltarix.portal.mail.maillist.helper.AddressWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContactBadgeHelper_Factory implements Factory<ContactBadgeHelper> {
  public final Provider<AddressWrapper> addressWrapperProvider;

  public final Provider<Contacts> contactsProvider;

  public final Provider<Context> contextProvider;

  /**
   * The three providers are only stored here; none is asked for a value until get() runs, once per
   * built helper.
   */
  public ContactBadgeHelper_Factory(Provider<AddressWrapper> addressWrapperProvider,
      Provider<Contacts> contactsProvider, Provider<Context> contextProvider) {
    this.addressWrapperProvider = addressWrapperProvider;
    this.contactsProvider = contactsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContactBadgeHelper get() {
    // Each get() pulls fresh values from all three providers; the character extractor is one
    // shared object.
    return new ContactBadgeHelper(addressWrapperProvider.get(), contactsProvider.get(),
        ContactBadgeCharacterExtractor.INSTANCE, contextProvider.get());
  }
}
