/*
 * Records the group name in the card's CATEGORIES. It appends to the existing CATEGORIES property
 * if there is one, and creates the property otherwise.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.procedures;

import com.meltarix.davsync.syncframework.contracts.contacts.GroupMembership;

import ezvcard.VCard;
import ezvcard.property.Categories;

import java.util.List;

import org.dmfs.jems.procedure.Procedure;

public final class AddGroupMembership implements Procedure<VCard> {
  private final GroupMembership membership;

  public AddGroupMembership(GroupMembership membership) {
    this.membership = membership;
  }

  @Override
  public void process(VCard input) {
    String groupName = membership.groupName();

    Categories categories = input.getProperty(Categories.class);
    if (categories != null) {
      List<String> values = categories.getValues();
      // Skips a name that is already listed, so applying the same membership twice leaves one
      // entry.
      if (!values.contains(groupName)) {
        values.add(groupName);
      }
    }
    else {
      input.setCategories(groupName);
    }
  }
}
