/*
 * Supplies IdentityFilter objects for injection: the factory holds a provider of AddressParser,
 * and get pulls one parser from it and hands it to the new filter's constructor.
 */
package com.meltarix.portal.android.mail.compose.helper;

import com.meltarix.portal.android.mail.draftsync.helper.AddressParser;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IdentityFilter_Factory implements Factory {
  /**
   * The parser comes from this provider at each get, so the filter receives whatever parser
   * instance the provider returns at that moment.
   */
  public final Provider<AddressParser> addressParserProvider;

  public IdentityFilter_Factory(Provider<AddressParser> addressParserProvider) {
    this.addressParserProvider = addressParserProvider;
  }

  public static IdentityFilter_Factory create(Provider<AddressParser> addressParserProvider) {
    return new IdentityFilter_Factory(addressParserProvider);
  }

  @Override
  public final Object get() {
    // Each call builds a new IdentityFilter.
    return new IdentityFilter(addressParserProvider.get());
  }
}
