/*
 * Builds an AddressParser from a new tokenizer wrapper and a new AtomQuoter on each call, so no
 * instance is shared between calls.
 */
package com.meltarix.portal.android.mail.outboxsync.helper;

import com.meltarix.portal.android.mail.commons.util.AtomQuoter;

import dagger.internal.Factory;

/**
 * Creates an instance of {@link AddressParser}.
 */
public final class AddressParser_Factory implements Factory<AddressParser> {

    @Override
    public AddressParser get() {
        return new AddressParser(new Rfc822TokenizerWrapper(), new AtomQuoter());
    }
}
