/*
 * Maps each synchronized contact entity to the row data that fills one Android ContactsContract
 * Data row. A single shared INSTANCE holds a Switch made of CaseOfType cases, each pairing an
 * entity Type with a function that builds composed RowData from that entity's fields, and ends
 * with a default case that rejects anything unmatched. CaseOfType decides a match by comparing the
 * type carried in the entity's id, then casts the entity and hands it to its function. Group
 * membership, photo and URL rows come from separate function classes; every other kind is
 * assembled inline from library RowData pieces.
 */
package com.meltarix.davsync.syncframework.android.contacts.data;


import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;

import com.meltarix.davsync.syncframework.android.contacts.data.rowdata.AddressRowData;
import com.meltarix.davsync.syncframework.android.contacts.data.rowdata.BirthdayRowData;
import com.meltarix.davsync.syncframework.android.contacts.data.rowdata.EmailRowData;
import com.meltarix.davsync.syncframework.android.contacts.data.rowdata.ImRowData;
import com.meltarix.davsync.syncframework.android.contacts.data.rowdata.NameRowData;
import com.meltarix.davsync.syncframework.android.contacts.data.rowdata.NicknameRowData;
import com.meltarix.davsync.syncframework.android.contacts.data.rowdata.NoteRowData;
import com.meltarix.davsync.syncframework.android.contacts.data.rowdata.OrganizationRowData;
import com.meltarix.davsync.syncframework.android.contacts.data.rowdata.PhoneRowData;
import com.meltarix.davsync.syncframework.contracts.contacts.Address;
import com.meltarix.davsync.syncframework.contracts.contacts.Birthday;
import com.meltarix.davsync.syncframework.contracts.contacts.Email;
import com.meltarix.davsync.syncframework.contracts.contacts.GroupMembership;
import com.meltarix.davsync.syncframework.contracts.contacts.Im;
import com.meltarix.davsync.syncframework.contracts.contacts.Name;
import com.meltarix.davsync.syncframework.contracts.contacts.Nickname;
import com.meltarix.davsync.syncframework.contracts.contacts.Note;
import com.meltarix.davsync.syncframework.contracts.contacts.Organization;
import com.meltarix.davsync.syncframework.contracts.contacts.Phone;
import com.meltarix.davsync.syncframework.contracts.contacts.Photo;
import com.meltarix.davsync.syncframework.contracts.contacts.Url;
import com.meltarix.davsync.syncframework.defaults.Default;
import com.meltarix.davsync.syncframework.defaults.Switch;
import com.meltarix.davsync.syncframework.defaults.SwitchFunction;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Type;

import java.util.Locale;


import org.dmfs.android.contactspal.data.MimeTypeData;
import org.dmfs.android.contactspal.data.Typed;
import org.dmfs.android.contactspal.data.email.EmailData;
import org.dmfs.android.contactspal.data.event.EventData;
import org.dmfs.android.contactspal.data.im.ImData;
import org.dmfs.android.contactspal.data.name.DisplayNameData;
import org.dmfs.android.contactspal.data.name.FirstNameData;
import org.dmfs.android.contactspal.data.name.LastNameData;
import org.dmfs.android.contactspal.data.name.MiddleNameData;
import org.dmfs.android.contactspal.data.name.NameData;
import org.dmfs.android.contactspal.data.name.PrefixData;
import org.dmfs.android.contactspal.data.name.SuffixData;
import org.dmfs.android.contactspal.data.nickname.NicknameData;
import org.dmfs.android.contactspal.data.note.NoteData;
import org.dmfs.android.contactspal.data.organization.CompanyData;
import org.dmfs.android.contactspal.data.organization.DepartmentData;
import org.dmfs.android.contactspal.data.organization.JobData;
import org.dmfs.android.contactspal.data.organization.OfficeLocationData;
import org.dmfs.android.contactspal.data.organization.PhoneticNameData;
import org.dmfs.android.contactspal.data.organization.SymbolData;
import org.dmfs.android.contactspal.data.organization.TitleData;
import org.dmfs.android.contactspal.data.organization.WorkOrganization;
import org.dmfs.android.contactspal.data.phone.PhoneData;
import org.dmfs.android.contactspal.data.postal.CityData;
import org.dmfs.android.contactspal.data.postal.CountryData;
import org.dmfs.android.contactspal.data.postal.FullPostalData;
import org.dmfs.android.contactspal.data.postal.NeighborhoodData;
import org.dmfs.android.contactspal.data.postal.PoBoxData;
import org.dmfs.android.contactspal.data.postal.PostcodeData;
import org.dmfs.android.contactspal.data.postal.RegionData;
import org.dmfs.android.contactspal.data.postal.StreetData;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.android.contentpal.rowdata.Composite;
import org.dmfs.android.contentpal.rowdata.IntegerRowData;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.iterable.composite.Joined;
import org.dmfs.jems.iterable.elementary.Seq;

/**
 * A {@link Function} that converts an {@link Entity} into a {@link RowData}.
 */
public final class EntityRowDataFunction extends SwitchFunction<Entity<?>, RowData<Data>>
{
    /**
     * Shared instance whose cases build each row from library RowData pieces combined with
     * Composite over a Seq. Text from email, IM, nickname, note and phone entities is replaced by
     * an empty string when null, while address and name fields are passed through unchanged. The
     * birthday start date is formatted with an English locale: year 1985, month 3, day 7 gives
     * 1985-03-07, and with no year the lone dash plus the separator gives --03-07. Email and phone
     * wrap their data both in a fixed Typed value and in the entity's own type.
     */
    public final static EntityRowDataFunction INSTANCE = new EntityRowDataFunction(
            new Switch(
                    new CaseOfType<>(Address.TYPE, f -> new AddressRowData(new Typed(
                            f.getType(),
                            new FullPostalData(new Composite(
                                    new Seq(
                                            new StreetData(f.street()),
                                            new NeighborhoodData(f.neighbourhood()),
                                            new RegionData(f.region()),
                                            new PostcodeData(f.postalCode()),
                                            new PoBoxData(f.pobox()),
                                            new CityData(f.city()),
                                            new CountryData(f.country())
                                    )
                            ))
                    ))),
                    new CaseOfType<>(Birthday.TYPE, f -> new BirthdayRowData(new Typed(
                            3, // Event.TYPE_BIRTHDAY
                            new EventData(new Composite(
                                    new Seq(new MimeTypeData(Event.CONTENT_ITEM_TYPE),
                                            new CharSequenceRowData(String.format(Locale.ENGLISH, "%s-%02d-%02d", f.year().isPresent() ?
                                                    String.format(Locale.ENGLISH, "%04d", f.year().value()) : "-", f.month(), f.day()), Event.START_DATE))
                            ))))),
                    new CaseOfType<>(Email.TYPE, f -> new EmailRowData(new Typed(
                            f.getType(),
                            new EmailData(new Typed(3, new Composite(new Seq(
                                    new MimeTypeData(ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE),
                                    new CharSequenceRowData(f.address() != null ? f.address() : "", ContactsContract.CommonDataKinds.Email.DATA)
                            ))))))),
                    new CaseOfType<>(GroupMembership.TYPE, new GroupMembershipRowDataFunction()),
                    new CaseOfType<>(Im.TYPE, f -> new ImRowData(
                            new Typed(
                                    f.getType(),
                                    new ImData(new Composite(
                                            new Seq(
                                                    new MimeTypeData(ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE),
                                                    new CharSequenceRowData(f.address() != null ? f.address() : "", ContactsContract.CommonDataKinds.Im.DATA),
                                                    new CharSequenceRowData(null, ContactsContract.CommonDataKinds.Im.CUSTOM_PROTOCOL),
                                                    new IntegerRowData(ContactsContract.CommonDataKinds.Im.PROTOCOL, f.protocol())
                                            )
                                    ))
                            ))),
                    new CaseOfType<Name>(Name.TYPE, f -> new NameRowData(new Composite(
                            new Seq<RowData<Data>>(
                                    new PrefixData(new Composite(
                                            new Seq(new MimeTypeData(StructuredName.CONTENT_ITEM_TYPE), new CharSequenceRowData(f.prefix(), StructuredName.PREFIX))
                                    )),
                                    new NameData(new Composite(
                                            new Seq(
                                                    new FirstNameData(new Composite(
                                                            new Seq(
                                                                    new MimeTypeData(StructuredName.CONTENT_ITEM_TYPE),
                                                                    new CharSequenceRowData(f.firstName(), StructuredName.GIVEN_NAME)
                                                            )
                                                    )),
                                                    new MiddleNameData(new Composite(
                                                            new Seq(
                                                                    new MimeTypeData(StructuredName.CONTENT_ITEM_TYPE),
                                                                    new CharSequenceRowData(f.middleName(), StructuredName.MIDDLE_NAME)
                                                            )
                                                    )),
                                                    new LastNameData(new Composite(
                                                            new Seq(
                                                                    new MimeTypeData(StructuredName.CONTENT_ITEM_TYPE),
                                                                    new CharSequenceRowData(f.lastName(), StructuredName.FAMILY_NAME)
                                                            )
                                                    ))
                                            )
                                    )),
                                    new SuffixData(new Composite(
                                            new Seq(
                                                    new MimeTypeData(StructuredName.CONTENT_ITEM_TYPE),
                                                    new CharSequenceRowData(f.suffix(), StructuredName.SUFFIX)
                                            )
                                    )),
                                    new DisplayNameData(new Composite(
                                            new Seq(
                                                    new MimeTypeData(StructuredName.CONTENT_ITEM_TYPE),
                                                    new CharSequenceRowData(f.displayName(), StructuredName.DISPLAY_NAME)
                                            )
                                    ))
                            )
                    ))),
                    new CaseOfType<Nickname>(Nickname.TYPE, f -> new NicknameRowData(new NicknameData(
                            new Composite(new Seq(
                                    new MimeTypeData(ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE),
                                    new CharSequenceRowData(((f.nickname() != null) ? f.nickname().toString() : ""), ContactsContract.CommonDataKinds.Nickname.NAME),
                                    new IntegerRowData(ContactsContract.CommonDataKinds.Nickname.TYPE, ContactsContract.CommonDataKinds.Nickname.TYPE_DEFAULT)))))),
                    new CaseOfType<>(Note.TYPE, f -> new NoteRowData(new NoteData(new Composite(new Seq(
                            new MimeTypeData(ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE),
                            new CharSequenceRowData(f.note() != null ? f.note() : "", ContactsContract.CommonDataKinds.Note.NOTE)))))),
                    new CaseOfType<>(Organization.TYPE, f -> {
                        // Builds the organization row as a work organization typed with the fixed
                        // value 1 from a Joined pair of sequences: the first sets company,
                        // department, job description, office location, symbol, phonetic name and
                        // title all to null, the second sets only company and title from the
                        // entity. Because the clearing sequence comes first, the real company and
                        // title follow their nulls in the joined order, and the secondary columns
                        // the entity has no value for are written as null. Swapping the two
                        // sequences would put the nulls last.
                        return new OrganizationRowData(new WorkOrganization(new Typed(
                                1,
                                new Composite(
                                        new Joined(
                                                new Seq<>(
                                                        // emptify the company field, the secondary fields data[5...9] and the title field first
                                                        new CompanyData(null),
                                                        new DepartmentData(new Composite(
                                                                new Seq(
                                                                        new MimeTypeData(ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE),
                                                                        new CharSequenceRowData(null, ContactsContract.CommonDataKinds.Organization.DEPARTMENT)
                                                                )
                                                        )),
                                                        new JobData(new Composite(
                                                                new Seq(
                                                                        new MimeTypeData(ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE),
                                                                        new CharSequenceRowData(null, ContactsContract.CommonDataKinds.Organization.JOB_DESCRIPTION)
                                                                )
                                                        )),
                                                        new OfficeLocationData(new Composite(
                                                                new Seq(
                                                                        new MimeTypeData(ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE),
                                                                        new CharSequenceRowData(null, ContactsContract.CommonDataKinds.Organization.OFFICE_LOCATION)
                                                                )
                                                        )),
                                                        new SymbolData(new Composite(
                                                                new Seq(
                                                                        new MimeTypeData(ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE),
                                                                        new CharSequenceRowData(null, ContactsContract.CommonDataKinds.Organization.SYMBOL)
                                                                )
                                                        )),
                                                        new PhoneticNameData(new Composite(
                                                                new Seq(
                                                                        new MimeTypeData(ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE),
                                                                        new CharSequenceRowData(null, ContactsContract.CommonDataKinds.Organization.PHONETIC_NAME)
                                                                )
                                                        )),
                                                        new TitleData(null)

                                                ),
                                                new Seq<>(
                                                        new CompanyData(f.company()),
                                                        new TitleData(f.title())
                                                ))
                                ))
                        ));
                    }),
                    new CaseOfType<>(Phone.TYPE, f -> new PhoneRowData(new Typed(
                            f.getType(),
                            new PhoneData(new Typed(7, new Composite(
                                    new Seq(new MimeTypeData(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE),
                                            new CharSequenceRowData(f.number() != null ? f.number() : "", ContactsContract.CommonDataKinds.Phone.NUMBER))))))))
                    ,
                    new CaseOfType<>(Photo.TYPE, new PhotoRowDataFunction()),
                    new CaseOfType<>(Url.TYPE, new UrlRowDataFunction()),
                    new Default<Entity, RowData<Data>>(e -> {
                        // Fallback case: an entity whose type none of the cases above matches
                        // raises IllegalArgumentException naming its id, so supporting a new
                        // entity type needs its own CaseOfType in this switch.
                        throw new IllegalArgumentException("Unsupported Entity " + e.id());
                    })
            ));


    /**
     * Accepts any Switch, so a caller can build a converter with a different set of cases;
     * INSTANCE is the one configured with the contact entity types listed above.
     */
    public EntityRowDataFunction(Switch sw)
    {
        // Hands the switch to SwitchFunction; this class keeps no state of its own.
        super(sw);
    }

    /**
     * A {@link Switch.Case} that matches if the {@link Entity} is of a specific {@link Type}.
     */
    public final static class CaseOfType<T> implements Switch.Case
    {
        /**
         * Entity type this case accepts, compared with equals against the type held in the
         * entity's id.
         */
        public final Type<T> type;
        /**
         * Builds the row data once this case has matched; it receives the entity cast to T.
         */
        public final Function<? super T, ? extends RowData<Data>> rowdataFunction;

        /**
         * Pairs one entity type with the function for it; the shared parameter T makes the
         * compiler check that the function accepts values of the type's kind.
         */
        public CaseOfType(Type<T> type, Function<? super T, ? extends RowData<Data>> rowdataFunction)
        {
            this.type = type;
            this.rowdataFunction = rowdataFunction;
        }

        /**
         * Casts the argument to Entity without an instanceof check, so a non-Entity argument
         * throws ClassCastException rather than returning false.
         */
        @Override
        public final boolean satisfiedBy(Object that)
        {
            // The match rests only on equality between the id's type and this case's type, not on
            // the Java class of the entity object.
            return this.type.equals(((Entity) that).id().type());
        }

        /**
         * Produces the row data for an entity this case accepted; the raw Object signature is the
         * one Switch.Case declares.
         */
        @Override
        public final Object value(Object that)
        {
            // this is safe because it happens only if satisfiedBy() returns true
            T entity = (T) that;
            // The cast to T above is unchecked and erased at run time, so no check happens on that
            // line; the function receives the object exactly as passed in.
            return rowdataFunction.value(entity);
        }
    }
}
