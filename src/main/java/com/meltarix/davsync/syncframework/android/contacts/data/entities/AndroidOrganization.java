/*
 * Exposes a contact's organization row as an Organization, with the company and job title read
 * from their columns on each call. Both getters return null for an absent column, and the id is
 * the constant Organization.ID.
 */
package com.meltarix.davsync.syncframework.android.contacts.data.entities;

import android.provider.ContactsContract;

import com.meltarix.davsync.syncframework.contracts.contacts.Organization;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowDataSnapshot;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.optional.Optional;

public final class AndroidOrganization implements Organization {

    public final RowDataSnapshot<ContactsContract.Data> data;

    public AndroidOrganization(RowDataSnapshot<ContactsContract.Data> data) {
        this.data = data;
    }

    @Override
    public Id<Organization> id() {
        // The id stays the same whatever the company or title is, so a change to either keeps the
        // same identity.
        return Organization.ID;
    }

    @Override
    public String company() {
        Optional<String> company = data.data(ContactsContract.CommonDataKinds.Organization.COMPANY, new Function<String, String>() {
            @Override
            public String value(String value) {
                return value;
            }
        });
        return company.isPresent() ? company.value() : null;
    }

    @Override
    public String title() {
        // TITLE is the job title column of the organization row, not a name prefix.
        Optional<String> title = data.data(ContactsContract.CommonDataKinds.Organization.TITLE, new Function<String, String>() {
            @Override
            public String value(String value) {
                return value;
            }
        });
        return title.isPresent() ? title.value() : null;
    }
}
