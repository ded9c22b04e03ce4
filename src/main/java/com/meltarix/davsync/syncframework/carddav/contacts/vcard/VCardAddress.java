/*
 * Wraps an ez-vcard Address property as a sync Address entity. Each getter reads the property on
 * every call, so later changes to the property show through. The id is built from the street,
 * postal code and country, and getType turns the property's TYPE parameters into a number.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.vcard;

import com.meltarix.davsync.syncframework.contracts.contacts.Address;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Id;

import ezvcard.parameter.AddressType;

import java.util.List;
import java.util.Locale;

public final class VCardAddress implements Address {
    public final ezvcard.property.Address addressProperty;

    public VCardAddress(final ezvcard.property.Address vCardAddress) {
        this.addressProperty = vCardAddress;
    }

    /**
     * Only these three fields form the id, so two addresses that differ only in city or region get
     * the same id. Null parts are passed as they are.
     */
    public Id<Address> id() {
        final String streetValue = this.street();
        final String postcodeValue = this.postalCode();
        final String countryValue = this.country();
        return new StringId<>(Address.TYPE, new String[]{streetValue, postcodeValue, countryValue});
    }

    public String street() {
        return this.addressProperty.getStreetAddress();
    }

    /**
     * The neighbourhood comes from the vCard extended-address field.
     */
    public String neighbourhood() {
        return this.addressProperty.getExtendedAddress();
    }

    public String pobox() {
        return this.addressProperty.getPoBox();
    }

    public String city() {
        return this.addressProperty.getLocality();
    }

    public String region() {
        return this.addressProperty.getRegion();
    }

    public String postalCode() {
        return this.addressProperty.getPostalCode();
    }

    public String country() {
        return this.addressProperty.getCountry();
    }

    /**
     * The first WORK or HOME in list order decides the result: types [home, work] give 1. Any
     * other values, or an empty list, give 3.
     */
    public int getType() {
        final List<AddressType> types = this.addressProperty.getTypes();
        for (final AddressType type : types) {
            // Upper-casing with a fixed locale makes the match case-insensitive and independent of
            // the device locale.
            switch (type.getValue().toUpperCase(Locale.ENGLISH)) {
                case "WORK":
                    return 2;
                case "HOME":
                    return 1;
            }
        }
        return 3;
    }
}
