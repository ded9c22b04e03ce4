/*
 * Copies the address fields into a new vCard ADR property and adds it to the card. The
 * neighbourhood goes into the extended-address part, and the city into the locality.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.procedures;

import com.meltarix.davsync.syncframework.contracts.contacts.Address;

import ezvcard.VCard;
import ezvcard.parameter.AddressType;

import org.dmfs.jems.procedure.Procedure;

public final class AddAddress implements Procedure<VCard> {
  private final Address address;

  public AddAddress(Address address) {
    this.address = address;
  }

  @Override
  public void process(VCard input) {
    ezvcard.property.Address vAddress = new ezvcard.property.Address();
    vAddress.setStreetAddress(address.street());
    vAddress.setPoBox(address.pobox());
    vAddress.setPostalCode(address.postalCode());
    vAddress.setRegion(address.region());
    vAddress.setCountry(address.country());
    vAddress.setLocality(address.city());
    vAddress.setExtendedAddress(address.neighbourhood());

    // Type code 1 maps to HOME and 2 to WORK. Any other code leaves the property without a TYPE
    // parameter.
    AddressType addressType = null;
    switch (address.getType()) {
      case 1:
        addressType = AddressType.HOME;
        break;
      case 2:
        addressType = AddressType.WORK;
        break;
    }
    if (addressType != null) {
      vAddress.getTypes().add(addressType);
    }

    input.addProperty(vAddress);
  }
}
