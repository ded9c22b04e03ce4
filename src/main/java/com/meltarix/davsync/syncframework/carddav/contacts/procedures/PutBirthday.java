/*
 * Writes a contact birthday into a vCard as a partial date, so a birthday without a known year can
 * still be stored, and replaces any birthday already on the card.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.procedures;

import com.meltarix.davsync.syncframework.contracts.contacts.Birthday;

import ezvcard.VCard;
import ezvcard.util.PartialDate;

import java.util.NoSuchElementException;

import org.dmfs.jems.procedure.Procedure;

import timber.log.Timber;

public final class PutBirthday implements Procedure<VCard> {
    public final Birthday birthday;


    public PutBirthday(final Birthday birthday) {
        this.birthday = birthday;
    }


    @Override
    public void process(final VCard vCard) {
        // If reading the birthday throws NoSuchElementException, the failure is only logged and
        // the vCard keeps whatever birthday it had.
        try {
            // the year is optional, day and month are validated by the builder
            final PartialDate partialDate = PartialDate.builder()
                    .date(birthday.day())
                    .month(birthday.month())
                    .year(birthday.year().isPresent() ? birthday.year().value() : null)
                    .build();
            vCard.setBirthday(new ezvcard.property.Birthday(partialDate));
        } catch (final NoSuchElementException exception) {
            Timber.i(exception, "Unable to parse birthday");
        }
    }
}
