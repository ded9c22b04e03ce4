/*
 * Converts one Android contacts data row into an optional sync entity, choosing the kind of entity
 * from the row's MIME type. The constructor hands SwitchFunction a Switch of CaseOfType cases, and
 * each case compares the row's MIMETYPE column with its own type and builds the entity from the
 * row on a match. A Default at the end yields Absent, so rows of unhandled types produce no
 * entity. The photo and group membership cases cast the backend to SyncContactsBackend to use its
 * provider client and account, so that backend type is needed whenever such rows are converted.
 */
package com.meltarix.davsync.syncframework.android.contacts.data;


import android.os.RemoteException;
import android.provider.ContactsContract;
import android.provider.ContactsContract.Data;

import com.meltarix.davsync.syncframework.android.addressbook.backend.ContactsBackend;
import com.meltarix.davsync.syncframework.android.addressbook.backend.SyncContactsBackend;
import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.entities.IntegerParseFunction;
import com.meltarix.davsync.syncframework.android.contacts.data.entities.AndroidAddress;
import com.meltarix.davsync.syncframework.android.contacts.data.entities.AndroidBirthday;
import com.meltarix.davsync.syncframework.android.contacts.data.entities.AndroidEmail;
import com.meltarix.davsync.syncframework.android.contacts.data.entities.AndroidGroupMembership;
import com.meltarix.davsync.syncframework.android.contacts.data.entities.AndroidIm;
import com.meltarix.davsync.syncframework.android.contacts.data.entities.AndroidName;
import com.meltarix.davsync.syncframework.android.contacts.data.entities.AndroidNickname;
import com.meltarix.davsync.syncframework.android.contacts.data.entities.AndroidNote;
import com.meltarix.davsync.syncframework.android.contacts.data.entities.AndroidOrganization;
import com.meltarix.davsync.syncframework.android.contacts.data.entities.AndroidPhone;
import com.meltarix.davsync.syncframework.android.contacts.data.entities.AndroidPhoto;
import com.meltarix.davsync.syncframework.android.contacts.data.entities.AndroidUrl;
import com.meltarix.davsync.syncframework.defaults.AccountSynced;
import com.meltarix.davsync.syncframework.defaults.Default;
import com.meltarix.davsync.syncframework.defaults.Switch;
import com.meltarix.davsync.syncframework.defaults.SwitchFunction;
import com.meltarix.davsync.syncframework.model.Entity;

import java.io.FileNotFoundException;

import org.dmfs.android.contactspal.views.Groups;
import org.dmfs.android.contentpal.RowDataSnapshot;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.predicates.EqArg;
import org.dmfs.android.contentpal.projections.MultiProjection;
import org.dmfs.android.contentpal.rowsets.QueryRowSet;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.adapters.First;
import org.dmfs.jems.optional.decorators.MapCollapsed;
import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.jems.optional.decorators.Sieved;
import org.dmfs.jems.optional.elementary.Absent;
import org.dmfs.jems.optional.elementary.Present;
import org.dmfs.jems.single.combined.Backed;
import org.dmfs.jems.single.elementary.Frozen;

import timber.log.Timber;

public final class RowDataEntityFunction extends SwitchFunction<RowDataSnapshot<Data>, Optional<Entity<?>>>
{
    public RowDataEntityFunction(ContactsBackend contactsBackend)
    {
        // In the birthday case TYPE is parsed as an integer, and Sieved keeps it only when it
        // equals 3. A row with TYPE 1 or with no TYPE therefore gives Absent. On a match the type
        // value itself is dropped, and AndroidBirthday wraps the whole row.
        super(
                new Switch(
                        new CaseOfType(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE, androidDataRowDataSnapshot -> new Present<>(new AndroidAddress(androidDataRowDataSnapshot))),
                        // only events of type 3 (birthday) are mapped to an entity
                        new CaseOfType(ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE, androidDataRowDataSnapshot -> new Mapped(type -> new AndroidBirthday(androidDataRowDataSnapshot), new Sieved(type -> ((Integer) type) == 3, androidDataRowDataSnapshot.data(ContactsContract.CommonDataKinds.Event.TYPE, new IntegerParseFunction())))),
                        new CaseOfType(ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, androidDataRowDataSnapshot -> new Present<>(new AndroidEmail(androidDataRowDataSnapshot))),
                        new CaseOfType(ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE, androidDataRowDataSnapshot -> new Present<>(new AndroidIm(androidDataRowDataSnapshot))),
                        new CaseOfType(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, androidDataRowDataSnapshot -> new Present<>(new AndroidName(androidDataRowDataSnapshot))),
                        new CaseOfType(ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE, androidDataRowDataSnapshot -> new Present<>(new AndroidNickname(androidDataRowDataSnapshot))),
                        new CaseOfType(ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE, androidDataRowDataSnapshot -> new Present<>(new AndroidNote(androidDataRowDataSnapshot))),
                        new CaseOfType(ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE, androidDataRowDataSnapshot -> new Present<>(new AndroidOrganization(androidDataRowDataSnapshot))),
                        new CaseOfType(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, androidDataRowDataSnapshot -> new Present<>(new AndroidPhone(androidDataRowDataSnapshot))),
                        new CaseOfType(ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE, androidDataRowDataSnapshot -> new Present<>(new AndroidPhoto(androidDataRowDataSnapshot, uri -> {
                            try
                            {
                                // Opens the photo asset read-only through the provider client and
                                // wraps the descriptor in Present.
                                return new Present<>(((SyncContactsBackend) contactsBackend).providerClient.openAssetFile(uri, "r"));
                            }
                            catch (FileNotFoundException | RemoteException e)
                            {
                                // Missing files and provider failures are only logged at debug
                                // level with the URI and are not rethrown.
                                Timber.d(e, "unable to read asset file descriptor from %s ", uri);
                            }
                            // Reached only after a caught failure, so the URI function reports an
                            // absent descriptor instead of throwing.
                            return new Absent<>();
                        }))),
                        new CaseOfType(ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE, androidDataRowDataSnapshot -> new Present<>(new AndroidUrl(androidDataRowDataSnapshot))),
                        new CaseOfType(ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE, androidDataRowDataSnapshot ->
                        {
                            // Reads the group row's TITLE column unchanged, so an absent title
                            // gives an absent name.
                            Function<RowSnapshot<ContactsContract.Groups>, Optional<String>> mapCollapsedFunction = row -> row.values().data(ContactsContract.Groups.TITLE, title -> title);
                            SyncContactsBackend syncContactsBackend = (SyncContactsBackend) contactsBackend;
                            // The entity is created empty, and its group name is filled in
                            // afterwards.
                            AndroidGroupMembership membership = new AndroidGroupMembership();
                            // The group row id is parsed and read with value() at once, so the
                            // data row must carry GROUP_ROW_ID. The groups view is limited to the
                            // backend's account and filtered on _id, and the title of the first
                            // row is taken. Backed falls back to "Unnamed" when no such group
                            // exists or it has no title, for example row id 42 with no group 42 in
                            // this account. Frozen keeps the name after its first evaluation.
                            membership.groupName =
                                    new Frozen<>(new Backed<>(new MapCollapsed<>(mapCollapsedFunction, new First<>(new QueryRowSet<>(new AccountSynced<>(syncContactsBackend.account, new Groups(syncContactsBackend.providerClient)), new MultiProjection<>("_id", "title"), new EqArg<>("_id", androidDataRowDataSnapshot.data(ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID, new IntegerParseFunction()).value())))), "Unnamed"));
                            // Always Present: a missing group yields the fallback name, not an
                            // absent entity.
                            return new Present<>(membership);
                        }),
                        new Default<>(androidDataRowDataSnapshot -> new Absent<>())
                ));
    }

    /**
     * Case of the given Type - see {@link Switch} function.
     */
    public static final class CaseOfType implements Switch.Case
    {

        /**
         * Compared for exact equality with the row's Data.MIMETYPE value.
         */
        public final String contentType;
        /**
         * Builds the optional entity for a row whose type matched. It may still return Absent, as
         * the birthday case does.
         */
        public final Function<? super RowDataSnapshot<Data>, ? extends Optional<Entity<?>>> entityFunction;

        public CaseOfType(final String contentType, final Function<? super RowDataSnapshot<Data>, ? extends Optional<Entity<?>>> entityFunction)
        {
            this.contentType = contentType;
            this.entityFunction = entityFunction;
        }

        /**
         * The property must be a RowDataSnapshot of Data; any other object fails the cast with a
         * ClassCastException.
         */
        @Override
        public final boolean satisfiedBy(Object property)
        {
            // data() hands the MIMETYPE value to contentType::equals, so matches is absent when
            // the row has no MIME type.
            Optional<Boolean> matches = ((RowDataSnapshot<Data>) property).data(Data.MIMETYPE, (Function<String, Boolean>) contentType::equals);
            // A row without a MIME type counts as no match rather than an error.
            return matches.isPresent() ? matches.value() : false;
        }

        @Override
        public final Optional<Entity<?>> value(final Object property)
        {
            // The MIME type is not checked again here, so calling this on a row of another type
            // still runs the entity function.
            return this.entityFunction.value((RowDataSnapshot<Data>) property);
        }
    }
}
