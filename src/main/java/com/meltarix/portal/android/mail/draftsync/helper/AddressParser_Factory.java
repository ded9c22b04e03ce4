/*
 * Creates an AddressParser on every get(), giving each one its own new Rfc822TokenizerWrapper and
 * AtomQuoter, so this factory needs no injected providers.
 */
package com.meltarix.portal.android.mail.draftsync.helper;

import com.meltarix.portal.android.mail.commons.util.AtomQuoter;

import dagger.internal.Factory;

public final class AddressParser_Factory implements Factory<AddressParser> {
  @Override
  public AddressParser get() {
    return new AddressParser(new Rfc822TokenizerWrapper(), new AtomQuoter());
  }
}
