package com.meltarix.davsync.syncframework.android.contacts;

import org.dmfs.jems.predicate.Predicate;

/**
 * Satisfied only if a {@code String mimetype} is equal to {@code "vnd.android.cursor.item/photo"}
 */
public final class PhotoMimetypePredicate implements Predicate<String>
{
    @Override
    public boolean satisfiedBy(String mimetype)
    {
        // Calling equals on the constant keeps a null mimetype unsatisfied instead of throwing.
        return "vnd.android.cursor.item/photo".equals(mimetype);
    }
}
