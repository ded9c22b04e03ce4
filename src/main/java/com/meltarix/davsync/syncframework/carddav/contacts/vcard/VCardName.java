/*
 * Reads name fields from the backing vCard on every call, so later changes to the card show up
 * here. The given, family, additional, prefix and suffix parts come from the first StructuredName
 * property, and the display name from the FormattedName property. Multi-valued parts are joined
 * with single spaces, and a missing property or empty list gives null.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.vcard;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltarix.davsync.syncframework.contracts.contacts.Name;
import com.meltarix.davsync.syncframework.model.Id;

import ezvcard.VCard;
import ezvcard.property.FormattedName;
import ezvcard.property.StructuredName;

/**
 * A {@link Name} backed by a {@link VCard}.
 */
public final class VCardName implements Name
{
    public final VCard vCard;


    public VCardName(VCard vCard)
    {
        this.vCard = vCard;
    }


    @NonNull
    @Override
    public Id<Name> id()
    {
        return ID;
    }


    @Nullable
    @Override
    public String firstName()
    {
        // getProperty returns the first StructuredName or null, so a card without an N property
        // yields null here and in the other part getters.
        StructuredName structuredName = vCard.getProperty(StructuredName.class);
        if (structuredName == null)
        {
            return null;
        }
        return structuredName.getGiven();
    }


    @Nullable
    @Override
    public String lastName()
    {
        StructuredName structuredName = vCard.getProperty(StructuredName.class);
        if (structuredName == null)
        {
            return null;
        }
        return structuredName.getFamily();
    }


    @Nullable
    @Override
    public String middleName()
    {
        StructuredName structuredName = vCard.getProperty(StructuredName.class);
        if (structuredName != null && !structuredName.getAdditionalNames().isEmpty())
        {
            // Example: additional names ["Anne", "Marie"] become "Anne Marie"; an empty list
            // returns null rather than "".
            return TextUtils.join(" ", structuredName.getAdditionalNames());
        }

        return null;
    }


    @Nullable
    @Override
    public String prefix()
    {
        StructuredName structuredName = vCard.getProperty(StructuredName.class);
        if (structuredName != null && !structuredName.getPrefixes().isEmpty())
        {
            // Several prefixes are joined with single spaces, like the middle names.
            return TextUtils.join(" ", structuredName.getPrefixes());
        }
        return null;
    }


    @Nullable
    @Override
    public String suffix()
    {
        StructuredName structuredName = vCard.getProperty(StructuredName.class);
        if (structuredName != null && !structuredName.getSuffixes().isEmpty())
        {
            // Several suffixes are joined with single spaces; an empty list returns null.
            return TextUtils.join(" ", structuredName.getSuffixes());
        }
        return null;
    }


    @Nullable
    @Override
    public String displayName()
    {
        FormattedName formattedName = vCard.getProperty(FormattedName.class);
        // Independent of StructuredName; a card may have a display name with no parts, or the
        // reverse.
        return formattedName == null ? null : formattedName.getValue();
    }
}
