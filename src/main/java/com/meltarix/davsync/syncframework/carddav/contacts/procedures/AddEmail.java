/*
 * Adds the email address to the card as an EMAIL property. The type code sets the TYPE parameter:
 * 1 gives HOME and 2 gives WORK.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.procedures;

import com.meltarix.davsync.syncframework.contracts.contacts.Email;

import ezvcard.VCard;
import ezvcard.parameter.EmailType;

import org.dmfs.jems.procedure.Procedure;

public final class AddEmail implements Procedure<VCard> {
  private final Email email;

  public AddEmail(Email email) {
    this.email = email;
  }

  @Override
  public void process(VCard input) {
    String emailAddress = email.address();
    EmailType[] types;
    switch (email.getType()) {
      case 1:
        types = new EmailType[]{EmailType.HOME};
        break;
      case 2:
        types = new EmailType[]{EmailType.WORK};
        break;
      // Unknown type codes give an empty array, so the EMAIL carries no TYPE.
      default:
        types = new EmailType[0];
    }
    input.addEmail(emailAddress, types);
  }
}
