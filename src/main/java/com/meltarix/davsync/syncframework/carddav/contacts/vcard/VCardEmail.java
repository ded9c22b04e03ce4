/*
 * Exposes an ez-vcard EMAIL property as an Email entity: its value is the address, its id is built
 * from TYPE and that address, and its type parameters map to a numeric type code.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.vcard;

import androidx.annotation.NonNull;

import com.meltarix.davsync.syncframework.contracts.contacts.Email;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Id;

import ezvcard.parameter.EmailType;

import java.util.Locale;

/**
 * An email.
 */
public final class VCardEmail implements Email
{
    public final ezvcard.property.Email email;


    public VCardEmail(ezvcard.property.Email email)
    {
        this.email = email;
    }


    @NonNull
    @Override
    public Id<Email> id()
    {
        return new StringId<>(TYPE, address());
    }


    @NonNull
    @Override
    public String address()
    {
        return email.getValue();
    }


    @Override
    public int getType()
    {
        // the first known type wins
        for (EmailType emailType : email.getTypes())
        {
            // Upper-casing with the English locale keeps the comparison case-insensitive without
            // locale-specific letter changes.
            switch (emailType.getValue().toUpperCase(Locale.ENGLISH))
            {
                case "HOME":
                    return 1;
                case "WORK":
                    return 2;
                case "MOBILE":
                    return 4;
            }
        }

        // Reached when the property has no types or none of HOME, WORK or MOBILE; for example
        // [INTERNET, WORK] returns 2 above, while [INTERNET] returns 3.
        return 3;
    }
}
