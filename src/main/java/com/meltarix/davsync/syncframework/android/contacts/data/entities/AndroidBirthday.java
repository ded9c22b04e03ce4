/*
 * Parses the event start date of a contacts Data row into year, month and day for the Birthday
 * contract. The date text is wrapped in a matcher that is built on first use and then reused
 * through Frozen. Each getter runs a full match before it reads any group, so group access always
 * follows a successful matches() call.
 */
package com.meltarix.davsync.syncframework.android.contacts.data.entities;

import android.provider.ContactsContract;

import com.meltarix.davsync.syncframework.contracts.contacts.Birthday;
import com.meltarix.davsync.syncframework.model.Id;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.dmfs.android.contentpal.RowDataSnapshot;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.adapters.Conditional;
import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.jems.optional.decorators.Sieved;
import org.dmfs.jems.predicate.composite.Not;
import org.dmfs.jems.single.elementary.Frozen;

public final class AndroidBirthday implements Birthday {

    // a "-" in place of the year marks a birthday without a known year
    public static final Pattern BDAY_PATTERN = Pattern.compile("(-|\\d\\d\\d\\d)-(\\d\\d)-(\\d\\d)");
    /**
     * Shared by all getters; matches() resets the matcher, so repeated calls read the same groups.
     */
    public final Frozen<Matcher> matcher;

    public AndroidBirthday(RowDataSnapshot<ContactsContract.Data> data) {
        // Reading the START_DATE optional with value() fails when the row has no start date, so
        // the first getter call surfaces that failure.
        matcher = new Frozen<>(() -> BDAY_PATTERN.matcher(data.data(ContactsContract.CommonDataKinds.Event.START_DATE, value -> value).value()));
    }

    @Override
    public Id<Birthday> id() {
        return Birthday.ID;
    }

    @Override
    public Optional<Integer> year() {
        // For example, "1985-07-23" yields 1985. "--07-23" matches with group 1 equal to "-",
        // which the sieve drops, so the year is absent. Text that doesn't fully match, such as
        // "1985-7-23", is also absent here.
        return new Mapped<String, Integer>(Integer::valueOf,
                new Sieved<>(new Not<>(new UnknownYearPredicate()),
                new Mapped<>(new YearGroupFunction(),
                new Conditional<>(new MatchesPredicate(), matcher))));
    }

    @Override
    public int month() {
        // Conditional.value() fails when the date doesn't match. For "--07-23" this returns 7.
        return Integer.parseInt(new Conditional<>(new MatchesPredicate(), matcher).value().group(2));
    }

    @Override
    public int day() {
        return Integer.parseInt(new Conditional<>(new MatchesPredicate(), matcher).value().group(3));
    }
}
