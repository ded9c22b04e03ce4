/*
 * Change set for an existing contact that passes the contact id and the transformation generator
 * unchanged to DelegatingChangeSet and adds no behaviour of its own.
 */
package com.meltarix.davsync.syncframework.carddav.contacts;

import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.defaults.DelegatingChangeSet;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import org.dmfs.jems.generator.Generator;
import org.dmfs.jems.single.Single;

public final class UpdatedCardDavContactChangeSet extends DelegatingChangeSet<Contact> {
  public UpdatedCardDavContactChangeSet(Single<Id<Contact>> id,
      Generator<TreeTransformation<Contact>> transformationGenerator) {
    super(id, transformationGenerator);
  }
}
