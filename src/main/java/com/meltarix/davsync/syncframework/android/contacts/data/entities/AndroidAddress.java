/*
 * Wraps one contacts Data row holding a structured postal address and exposes its columns through
 * the Address contract. Each getter reads a single StructuredPostal column from the snapshot on
 * every call and returns null when the column has no value. getType parses the stored type text
 * into an int. The identity is assembled from three of those getters, so it reflects whatever the
 * row holds when id() is called.
 */
package com.meltarix.davsync.syncframework.android.contacts.data.entities;

import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;

import com.meltarix.davsync.syncframework.contracts.contacts.Address;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowDataSnapshot;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.optional.Optional;

public final class AndroidAddress implements Address {

    /**
     * Every getter reads from this snapshot; the class itself keeps no copies of the values.
     */
    public final RowDataSnapshot<ContactsContract.Data> data;

    public AndroidAddress(RowDataSnapshot<ContactsContract.Data> data) {
        this.data = data;
    }

    @Override
    public Id<Address> id() {
        // Only street, postal code and country feed the id, so pobox, city, region and
        // neighbourhood never change it; a missing column contributes null as its part.
        return new StringId<>(Address.TYPE, street(), postalCode(), country());
    }

    @Override
    public int getType() {
        // The type column holds text, so Integer.valueOf turns e.g. "1" into 1 and throws
        // NumberFormatException on non-numeric text.
        Optional<Integer> integer = data.data(StructuredPostal.TYPE, new Function<String, Integer>() {
            @Override
            public Integer value(String value) {
                return Integer.valueOf(value);
            }
        });
        // A row without a type falls back to TYPE_CUSTOM rather than failing.
        return integer.isPresent() ? integer.value() : StructuredPostal.TYPE_CUSTOM;
    }

    @Override
    public String pobox() {
        Optional<String> pobox = data.data(StructuredPostal.POBOX, new Function<String, String>() {
            @Override
            public String value(String value) {
                return value;
            }
        });
        // An absent column becomes null here, because the Address getters return plain strings
        // rather than optionals; the other string getters follow the same rule.
        return pobox.isPresent() ? pobox.value() : null;
    }

    @Override
    public String street() {
        Optional<String> street = data.data(StructuredPostal.STREET, new Function<String, String>() {
            @Override
            public String value(String value) {
                return value;
            }
        });
        return street.isPresent() ? street.value() : null;
    }

    @Override
    public String city() {
        Optional<String> city = data.data(StructuredPostal.CITY, new Function<String, String>() {
            @Override
            public String value(String value) {
                return value;
            }
        });
        return city.isPresent() ? city.value() : null;
    }

    @Override
    public String region() {
        Optional<String> region = data.data(StructuredPostal.REGION, new Function<String, String>() {
            @Override
            public String value(String value) {
                return value;
            }
        });
        return region.isPresent() ? region.value() : null;
    }

    @Override
    public String postalCode() {
        Optional<String> postalCode = data.data(StructuredPostal.POSTCODE, new Function<String, String>() {
            @Override
            public String value(String value) {
                return value;
            }
        });
        return postalCode.isPresent() ? postalCode.value() : null;
    }

    @Override
    public String country() {
        Optional<String> country = data.data(StructuredPostal.COUNTRY, new Function<String, String>() {
            @Override
            public String value(String value) {
                return value;
            }
        });
        return country.isPresent() ? country.value() : null;
    }

    @Override
    public String neighbourhood() {
        // The Android column is spelled NEIGHBORHOOD while the getter uses neighbourhood; both
        // refer to the same value.
        Optional<String> neighbourhood = data.data(StructuredPostal.NEIGHBORHOOD, new Function<String, String>() {
            @Override
            public String value(String value) {
                return value;
            }
        });
        return neighbourhood.isPresent() ? neighbourhood.value() : null;
    }
}
