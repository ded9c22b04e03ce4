/*
 * Exposes the structured-name row of a contact's Data table as a Name, with one getter per
 * StructuredName column. Each getter queries the snapshot on every call with an identity mapping
 * and turns an absent column into null. The id is the constant Name.ID, so it never depends on the
 * row's contents.
 */
package com.meltarix.davsync.syncframework.android.contacts.data.entities;

import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;

import com.meltarix.davsync.syncframework.contracts.contacts.Name;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowDataSnapshot;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.optional.Optional;

public final class AndroidName implements Name {

    /**
     * Shared by all getters; the class adds no caching or validation on top of it.
     */
    public final RowDataSnapshot<ContactsContract.Data> data;

    public AndroidName(RowDataSnapshot<ContactsContract.Data> data) {
        this.data = data;
    }

    @Override
    public Id<Name> id() {
        // The id is constant, so the name row is identified by its kind and not by its values, and
        // edits to any name part keep the same id.
        return Name.ID;
    }

    @Override
    public String displayName() {
        // The display name comes straight from its own column and is not composed here from the
        // other parts.
        Optional<String> displayName = data.data(StructuredName.DISPLAY_NAME, new Function<String, String>() {
            @Override
            public String value(String value) {
                return value;
            }
        });
        return displayName.isPresent() ? displayName.value() : null;
    }

    @Override
    public String firstName() {
        // firstName reads GIVEN_NAME and lastName reads FAMILY_NAME, the Android columns for these
        // parts.
        Optional<String> firstName = data.data(StructuredName.GIVEN_NAME, new Function<String, String>() {
            @Override
            public String value(String value) {
                return value;
            }
        });
        return firstName.isPresent() ? firstName.value() : null;
    }

    @Override
    public String lastName() {
        Optional<String> lastName = data.data(StructuredName.FAMILY_NAME, new Function<String, String>() {
            @Override
            public String value(String value) {
                return value;
            }
        });
        return lastName.isPresent() ? lastName.value() : null;
    }

    @Override
    public String prefix() {
        Optional<String> prefix = data.data(StructuredName.PREFIX, new Function<String, String>() {
            @Override
            public String value(String value) {
                return value;
            }
        });
        return prefix.isPresent() ? prefix.value() : null;
    }

    @Override
    public String middleName() {
        Optional<String> middleName = data.data(StructuredName.MIDDLE_NAME, new Function<String, String>() {
            @Override
            public String value(String value) {
                return value;
            }
        });
        return middleName.isPresent() ? middleName.value() : null;
    }

    @Override
    public String suffix() {
        Optional<String> suffix = data.data(StructuredName.SUFFIX, new Function<String, String>() {
            @Override
            public String value(String value) {
                return value;
            }
        });
        return suffix.isPresent() ? suffix.value() : null;
    }
}
