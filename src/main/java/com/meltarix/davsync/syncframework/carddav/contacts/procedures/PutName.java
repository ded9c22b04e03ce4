/*
 * Replaces a vCard's structured name and formatted name with the values of a contact name.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.procedures;

import com.meltarix.davsync.syncframework.contracts.contacts.Name;

import ezvcard.VCard;
import ezvcard.property.FormattedName;
import ezvcard.property.StructuredName;

import org.dmfs.jems.procedure.Procedure;

public final class PutName implements Procedure<VCard> {

    public final Name name;


    public PutName(Name name) {
        this.name = name;
    }


    @Override
    public final void process(final VCard vCard) {
        // Prefix, middle name and suffix go into lists because a structured name allows several of
        // each; here each list gets exactly one entry.
        StructuredName structuredName = new StructuredName();
        structuredName.getPrefixes().add(name.prefix());
        structuredName.setGiven(name.firstName());
        structuredName.getAdditionalNames().add(name.middleName());
        structuredName.setFamily(name.lastName());
        structuredName.getSuffixes().add(name.suffix());
        vCard.setProperty(StructuredName.class, structuredName);

        // A null display name passes null to setProperty, which removes any existing formatted
        // name instead of leaving a stale one.
        FormattedName formattedName = null;
        String displayName = name.displayName();
        if (displayName != null) {
            formattedName = new FormattedName(displayName);
        }
        vCard.setProperty(FormattedName.class, formattedName);
    }
}
