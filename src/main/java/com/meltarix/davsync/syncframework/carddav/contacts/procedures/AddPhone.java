/*
 * Adds the phone number as a TEL property. Its TYPE values come from a fixed table keyed by the
 * phone's type code.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.procedures;

import android.util.SparseArray;

import com.meltarix.davsync.syncframework.contracts.contacts.Phone;

import ezvcard.VCard;
import ezvcard.parameter.TelephoneType;

import org.dmfs.jems.procedure.Procedure;

public final class AddPhone implements Procedure<VCard> {
  /**
   * Codes missing from this table, for example 0, get no TYPE; code 17 gives WORK and CELL, and 13
   * gives FAX alone.
   */
  private final static SparseArray<TelephoneType[]> TYPE_MAP = new SparseArray<>(10);

  private final Phone phone;

  static {
    TYPE_MAP.append(1, new TelephoneType[]{TelephoneType.HOME, TelephoneType.VOICE});
    TYPE_MAP.append(7, new TelephoneType[]{TelephoneType.VOICE});
    TYPE_MAP.append(3, new TelephoneType[]{TelephoneType.WORK, TelephoneType.VOICE});
    TYPE_MAP.append(2, new TelephoneType[]{TelephoneType.HOME, TelephoneType.CELL});
    TYPE_MAP.append(17, new TelephoneType[]{TelephoneType.WORK, TelephoneType.CELL});
    TYPE_MAP.append(5, new TelephoneType[]{TelephoneType.HOME, TelephoneType.FAX});
    TYPE_MAP.append(4, new TelephoneType[]{TelephoneType.WORK, TelephoneType.FAX});
    TYPE_MAP.append(13, new TelephoneType[]{TelephoneType.FAX});
  }

  public AddPhone(Phone phone) {
    this.phone = phone;
  }

  @Override
  public void process(VCard input) {
    String phoneNumber = phone.number();
    // The clone hands the card its own array, so the shared static arrays in the table are never
    // passed to it directly.
    TelephoneType[] types = TYPE_MAP.get(phone.getType(), new TelephoneType[0])
        .clone();
    input.addTelephoneNumber(phoneNumber, types);
  }
}
