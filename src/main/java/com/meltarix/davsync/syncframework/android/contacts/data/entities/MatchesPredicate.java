/*
 * Tests whether the matcher's whole input matches its pattern; the call also sets the state that
 * later group() calls read.
 */
package com.meltarix.davsync.syncframework.android.contacts.data.entities;

import java.util.regex.Matcher;

import org.dmfs.jems.predicate.Predicate;

public final class MatchesPredicate implements Predicate<Matcher>
{
    @Override
    public boolean satisfiedBy(Matcher matcher)
    {
        return matcher.matches();
    }
}
