/*
 * A CharSequence that delegates to the sequence passed to its constructor and adds nothing of its
 * own.
 */
package com.meltarix.davsync.syncframework.android.contacts;

import org.dmfs.jems.charsequence.elementary.DelegatingCharSequence;

public final class IdPropertyState extends DelegatingCharSequence
{

    public IdPropertyState(CharSequence delegate)
    {
        super(delegate);
    }

}
