/*
 * Adds the note text as a NOTE property; each call adds another NOTE and does not replace an
 * existing one.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.procedures;

import com.meltarix.davsync.syncframework.contracts.contacts.Note;

import ezvcard.VCard;

import org.dmfs.jems.procedure.Procedure;

public final class AddNote implements Procedure<VCard> {
  private final Note note;

  public AddNote(Note note) {
    this.note = note;
  }

  @Override
  public void process(VCard input) {
    input.addNote(note.note());
  }
}
