/*
 * Each call to next() builds a fresh transformation that brings a stored contact in line with its
 * parsed vCard. The adapter's entities that ChangedEntityPredicate accepts against the Directory
 * each become a PutEntityOperation, and these are grouped in one UpdateOperation. Ids in the
 * Directory with no entry in the adapter's entity map each become a DeleteEntityOperation. Both
 * groups sit in one CompositeOperation.
 */
package com.meltarix.davsync.syncframework.carddav.contacts;

import com.meltarix.davsync.syncframework.carddav.contacts.vcard.SimpleVCardAdapter;
import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.defaults.CompositeOperation;
import com.meltarix.davsync.syncframework.defaults.DeleteEntityOperation;
import com.meltarix.davsync.syncframework.defaults.PutEntityOperation;
import com.meltarix.davsync.syncframework.defaults.UpdateOperation;
import com.meltarix.davsync.syncframework.defaults.ChangedEntityPredicate;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.TreeOperation;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import org.dmfs.iterables.decorators.Sieved;
import org.dmfs.jems.generator.Generator;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.iterable.elementary.Seq;

public final class UpdatedContactTransformationGenerator
    implements Generator<TreeTransformation<Contact>> {
  private final Directory directory;

  private final SimpleVCardAdapter adapter;

  public UpdatedContactTransformationGenerator(Directory directory,
      SimpleVCardAdapter adapter) {
    this.directory = directory;
    this.adapter = adapter;
  }

  @Override
  public TreeTransformation<Contact> next() {
    // The Seq fixes the order: all puts of changed entities come first, then the deletions.
    return new TreeTransformation.DelegatingTreeTransformation<>(
        new CompositeOperation<>(new Seq<TreeOperation<Contact>>(
            new UpdateOperation<>(
                new CompositeOperation<>(
                    new Mapped<Entity<?>, TreeOperation<Contact>>(PutEntityOperation::new, new Sieved<>(
                        new ChangedEntityPredicate(directory), this.adapter)))),
            new DeleteEntityOperation<>(
                new CompositeOperation<>(
                    new Mapped<Id<?>, TreeOperation<Contact>>(id -> new DeleteEntityOperation<>(id),
                        new Sieved<>(new UnmappedIdPredicate(this.adapter), directory)))))
        )
    );
  }
}
