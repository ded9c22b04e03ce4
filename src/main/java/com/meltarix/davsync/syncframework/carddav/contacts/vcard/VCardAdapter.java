/*
 * Reads a contact card as an iterable of entities, and applies entity updates or deletes by full
 * id or hash id.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.vcard;

import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;

public interface VCardAdapter extends Iterable<Entity<?>> {
    <T> void update(Entity<T> entity);

    void delete(Id<?> entityID);

    void delete(HashId hashId);
}
