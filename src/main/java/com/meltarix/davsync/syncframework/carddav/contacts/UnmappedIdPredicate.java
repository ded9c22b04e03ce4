/*
 * Accepts an id when the adapter's entity map has no entry for it, which marks a directory entry
 * that no longer exists in the card and must be deleted.
 */
package com.meltarix.davsync.syncframework.carddav.contacts;

import com.meltarix.davsync.syncframework.carddav.contacts.vcard.SimpleVCardAdapter;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.jems.predicate.Predicate;

final class UnmappedIdPredicate implements Predicate<Id<?>> {
  private final SimpleVCardAdapter adapter;

  public UnmappedIdPredicate(SimpleVCardAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public boolean satisfiedBy(Id<?> id) {
    return !adapter.entityMap().containsKey(id);
  }
}
