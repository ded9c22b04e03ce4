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
     * Only street, postal code and country form the id. Two addresses that differ only in city,
     * region or type get equal ids, and the later one overwrites the earlier in the entity map.
     */
    public Id<Address> id() {
        final String streetValue = this.street();
        final String postcodeValue = this.postalCode();
        final String countryValue = this.country();
        return new StringId<>(Address.TYPE, new String[]{streetValue, postcodeValue, countryValue});
    }

    public String street() {
        return ezvcard.property.Address.first(this.addressProperty.streetAddresses);
    }

    public String neighbourhood() {
        return ezvcard.property.Address.first(this.addressProperty.extendedAddresses);
    }

    public String pobox() {
        return ezvcard.property.Address.first(this.addressProperty.poBoxes);
    }

    public String city() {
        return ezvcard.property.Address.first(this.addressProperty.localities);
    }

    public String region() {
        return ezvcard.property.Address.first(this.addressProperty.regions);
    }

    public String postalCode() {
        return ezvcard.property.Address.first(this.addressProperty.postalCodes);
    }

    public String country() {
        return ezvcard.property.Address.first(this.addressProperty.countries);
    }

    /**
     * Returns 2 for WORK and 1 for HOME, whichever appears first; for example, types [home, work]
     * give 1. Values are compared without regard to case, and 3 is returned when no type matches.
     */
    public int getType() {
        final List<AddressType> types = this.addressProperty.getTypes();
        for (final AddressType type : types) {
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
