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
        // The id derives from the number, so entries with equal numbers share an id.
        return new StringId<>(TYPE, number());
    }


    @NonNull
    @Override
    public String number()
    {
        // The text form wins; the URI's number is used only when no text value is set.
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
        // Stays 7 when the property has no types.
        int type = 7;
        List<TelephoneType> phoneType = phoneProperty.getTypes();

        // If there are multiple types, ignore the less relevant ones.
        if (phoneType.contains(TelephoneType.FAX))
        {
            // FAX outranks CELL, which outranks all else. Each loop overwrites type, so the last
            // entry decides; FAX itself hits the default, so [HOME, FAX] gives 13 but [FAX, HOME]
            // gives 5.
            for (TelephoneType telephoneType : phoneType)
            {
                switch (telephoneType.getValue().toUpperCase(Locale.ENGLISH))
                {
                    case "HOME":
                        type = 5;
                        break;
                    case "WORK":
                        type = 4;
                        break;
                    default:
                        type = 13;
                        break;
                }
            }
        }
        else if (phoneType.contains(TelephoneType.CELL))
        {
            // CELL itself maps to 2: [CELL, WORK] gives 17, [WORK, CELL] gives 2.
            for (TelephoneType telephoneType : phoneType)
            {
                switch (telephoneType.getValue().toUpperCase(Locale.ENGLISH))
                {
                    case "WORK":
                        type = 17;
                        break;
                    default:
                        type = 2;
                        break;
                }
            }
        }
        else
        {
            // Unlisted types leave the previous value in place.
            for (TelephoneType telephoneType : phoneType)
            {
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
        return type;
    }
}
