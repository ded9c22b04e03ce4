/*
 * Returns a property's group name, which may be null when the property has no group; AddIm uses it
 * to find group names already in use.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.procedures;

import ezvcard.property.VCardProperty;

import org.dmfs.jems.function.Function;

final class VCardPropertyGroupFunction
    implements Function<VCardProperty, String> {
  @Override
  public String value(VCardProperty input) {
    return input.getGroup();
  }
}
