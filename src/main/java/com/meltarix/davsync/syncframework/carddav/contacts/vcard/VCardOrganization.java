/*
 * Combines an ez-vcard ORG property and a TITLE property into one Organization entity with the
 * fixed ID; either may be null, and each then reads as an empty string.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.vcard;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meltarix.davsync.syncframework.contracts.contacts.Organization;
import com.meltarix.davsync.syncframework.model.Id;

import ezvcard.property.Title;

/**
 * An organization (work).
 */
public final class VCardOrganization implements Organization
{
    public final ezvcard.property.Organization organization;
    public final Title title;


    public VCardOrganization(ezvcard.property.Organization organization, Title title)
    {
        this.organization = organization;
        this.title = title;
    }


    @NonNull
    @Override
    public Id<Organization> id()
    {
        return ID;
    }


    @NonNull
    @Override
    public String company()
    {
        // The organization's values, such as name and units, are joined with commas, so ["Org",
        // "Sales"] gives "Org,Sales".
        return organization == null ? "" : TextUtils.join(",", organization.getValues());
    }


    @NonNull
    @Override
    public String title()
    {
        // A missing TITLE reads as "" so callers never get null.
        return title == null ? "" : title.getValue();
    }
}
