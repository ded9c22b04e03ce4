/*
 * Exposes an ez-vcard TEL property as a Phone entity whose id is built from TYPE and the number.
 * The number comes from the text value, or from the tel URI when there is none. The type code
 * depends on which TEL type parameters are present, ranking FAX first, then CELL, then the rest.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.vcard;

import androidx.annotation.NonNull;

import com.meltarix.davsync.syncframework.contracts.contacts.Phone;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Id;

import ezvcard.parameter.TelephoneType;
import ezvcard.property.Telephone;

import java.util.List;
import java.util.Locale;

/**
 * A phone.
 */
public final class VCardPhone implements Phone
{
    public final Telephone phoneProperty;


    public VCardPhone(Telephone phoneProperty)
    {
        this.phoneProperty = phoneProperty;
    }


    @NonNull
    @Override
    public Id<Phone> id()
    {
        // The id follows the number, so editing the number changes the identity of the entity.
        return new StringId<>(TYPE, number());
    }


    @NonNull
    @Override
    public String number()
    {
        // A text value is preferred; the URI is consulted only when the value is not plain text.
        String value = phoneProperty.getText();

        if (value != null)
        {
            return value;
        }

        return phoneProperty.getUri().getNumber();
    }


    @Override
    public int getType()
    {
        // 7 is the result when no rule below changes it, such as when the property has no types at
        // all.
        int type = 7;
        List<TelephoneType> phoneType = phoneProperty.getTypes();

        // If there are multiple types, ignore the less relevant ones.
        if (phoneType.contains(TelephoneType.FAX))
        {
            // FAX outranks CELL, which outranks all else. HOME or WORK decides the type; other
            // entries give 13 only while no HOME or WORK was seen, so [HOME, FAX] and [FAX, HOME]
            // both give 5.
            for (TelephoneType telephoneType : phoneType)
            {
                // Each entry is compared upper-cased with the English locale, so lower-case
                // parameters match too.
                switch (telephoneType.getValue().toUpperCase(Locale.ENGLISH))
                {
                    case "HOME":
                        type = 5;
                        break;
                    case "WORK":
                        type = 4;
                        break;
                    default:
                        // FAX itself lands here, so [FAX] alone gives 13, and [CELL, FAX] also
                        // gives 13 since CELL is just another default entry.
                        if (type == 7)
                        {
                            type = 13;
                        }
                        break;
                }
            }
        }
        else if (phoneType.contains(TelephoneType.CELL))
        {
            // CELL itself maps to 2 unless WORK was seen: [CELL, WORK] and [WORK, CELL] both give 17.
            for (TelephoneType telephoneType : phoneType)
            {
                switch (telephoneType.getValue().toUpperCase(Locale.ENGLISH))
                {
                    case "WORK":
                        type = 17;
                        break;
                    default:
                        // HOME lands here too, so [CELL, HOME] gives 2 while [CELL, WORK] gives
                        // 17.
                        if (type == 7)
                        {
                            type = 2;
                        }
                        break;
                }
            }
        }
        else
        {
            // Without FAX or CELL the last HOME, WORK or OTHER wins: [WORK, HOME] gives 1 and
            // [HOME, OTHER] gives 7.
            for (TelephoneType telephoneType : phoneType)
            {
                // Types other than these three leave the current value, so [VOICE] keeps the
                // starting 7.
                switch (telephoneType.getValue().toUpperCase(Locale.ENGLISH))
                {
                    case "HOME":
                        type = 1;
                        break;
                    case "WORK":
                        type = 3;
                        break;
                    case "OTHER":
                        type = 7;
                        break;
                }
            }
        }
        // The result is one of 1, 2, 3, 4, 5, 7, 13 or 17.
        return type;
    }
}
