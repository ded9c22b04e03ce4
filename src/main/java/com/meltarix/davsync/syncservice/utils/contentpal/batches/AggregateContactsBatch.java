/*
 * Produces batches of content-provider operations that return raw contacts with a non-default
 * aggregation mode to the default. A query selects those raw contacts by id, and each row becomes
 * a pair of operations: a Put that writes aggregation_mode 0 to that row, and a BulkUpdate that
 * writes data_sync4 0 to its name data rows. The pairs are flattened into one sequence of
 * operations, cut into chunks of 100, and each chunk is wrapped in a Yieldable.
 */
package com.meltarix.davsync.syncservice.utils.contentpal.batches;

import android.provider.ContactsContract;

import com.meltarix.davsync.syncframework.android.addressbook.backend.ContactsBackend;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.IntegerRowData;
import com.meltarix.davsync.syncframework.defaults.Yieldable;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.Table;
import org.dmfs.android.contentpal.View;
import org.dmfs.android.contentpal.operations.BulkUpdate;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.android.contentpal.predicates.AllOf;
import org.dmfs.android.contentpal.predicates.EqArg;
import org.dmfs.android.contentpal.predicates.Not;
import org.dmfs.android.contentpal.predicates.ReferringTo;
import org.dmfs.android.contentpal.projections.IdProjection;
import org.dmfs.android.contentpal.rowsets.QueryRowSet;
import org.dmfs.iterables.decorators.DelegatingIterable;
import org.dmfs.jems.iterable.composite.Joined;
import org.dmfs.jems.iterable.decorators.Chunked;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.iterable.elementary.Seq;

/**
 * Batches of operations that reset the aggregation mode of raw contacts to the default.
 */
public final class AggregateContactsBatch extends DelegatingIterable<Iterable<Operation<?>>> {

	/**
	 * Takes the raw contacts view and the data table from a single backend.
	 */
	public AggregateContactsBatch(ContactsBackend backend) {
		this(backend.rawContacts(), backend.data().table());
	}

	public AggregateContactsBatch(View<ContactsContract.RawContacts> rawContacts, Table<ContactsContract.Data> data) {
		// Chunking counts operations, not contacts. Each contact adds two, so a chunk covers 50
		// contacts and a contact's pair never straddles two chunks. For example, 120 matching
		// contacts give 240 operations in chunks of 100, 100 and 40, and no matching contacts give
		// no batches at all.
		super(new Mapped<>(
			Yieldable::new,
			new Chunked<>(100,
				new Joined<>(
					new Mapped<>(
						snapshot -> new Seq<>(new Put<>(snapshot, new IntegerRowData<>("aggregation_mode", 0)), // reset aggregation
							new BulkUpdate<>(data, new IntegerRowData<>("data_sync4", 0), // reset data_sync4
								new AllOf<>(new ReferringTo<>("raw_contact_id", snapshot), new EqArg<>("mimetype", "vnd.android.cursor.item/name")))), // of the raw contact's name rows
						new QueryRowSet<>(rawContacts, new IdProjection<>(),
							new Not<>(new EqArg<>("aggregation_mode", ContactsContract.RawContacts.AGGREGATION_MODE_DEFAULT))))))));
	}
}
