/*
 * Selects the raw contact data rows that count as modified. Each row's data_sync2 value, or ""
 * when it is missing, is compared with its data_version. A mismatch marks the row unless it is a
 * photo row whose data_sync3 equals a hash computed fresh from the row's values. Marked rows
 * become present optionals, and PresentValues drops all the others.
 */
package com.meltarix.davsync.syncframework.defaults;

import android.provider.ContactsContract;
import android.text.TextUtils;

import org.dmfs.android.contactspal.rowsets.RawContactDataRows;
import org.dmfs.android.contentpal.RowDataSnapshot;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.iterables.decorators.DelegatingIterable;
import org.dmfs.jems.iterable.adapters.PresentValues;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.decorators.Sieved;
import org.dmfs.jems.optional.elementary.Present;

public final class Modified extends DelegatingIterable<RowSnapshot<ContactsContract.Data>> {

    public Modified(RawContactDataRows rawContactDataRows) {
        super(new PresentValues<>(
                new Mapped<RowSnapshot<ContactsContract.Data>, Optional<RowSnapshot<ContactsContract.Data>>>(
                        dataRow -> {
                            // When this value is absent, "" is used in its place further down, so
                            // the row is compared as "" against data_version.
                            Optional<String> hashVersion = dataRow.values().data("data_sync2", value -> value);
                            // The mapping ignores the version string and yields the row itself, so
                            // a kept row comes out unchanged.
                            return new org.dmfs.jems.optional.decorators.Mapped<String, RowSnapshot<ContactsContract.Data>>(
                                    version -> dataRow,
                                    new Sieved<String>(storedVersion -> {
                                        // Equal versions end the check. For example, data_sync2
                                        // "4" with data_version "4" excludes the row, while "3"
                                        // against "4" goes on to the photo test.
                                        if (dataRow.values().data("data_version", storedVersion::equals).value()) {
                                            return false;
                                        }
                                        // a row whose stored photo hash still matches its data is not considered modified
                                        RowDataSnapshot<ContactsContract.Data> values = dataRow.values();
                                        Optional<Boolean> isPhoto = values.data("mimetype",
                                                mimeType -> "vnd.android.cursor.item/photo".equals(mimeType));
                                        boolean hashMatches = false;
                                        // Non-photo rows, and rows without a mimetype, keep
                                        // hashMatches false, so they are reported whenever the
                                        // versions differ.
                                        if (isPhoto.isPresent() && isPhoto.value()) {
                                            Optional<Boolean> photoHashMatches = values.data("data_sync3",
                                                    photoHash -> TextUtils.equals(photoHash, new PhotoHash(values)));
                                            // With no data_sync3 value, the photo counts as
                                            // changed.
                                            if (photoHashMatches.isPresent()) {
                                                hashMatches = photoHashMatches.value();
                                            }
                                        }
                                        return !hashMatches;
                                    },
                                            new Present<>(hashVersion.isPresent() ? hashVersion.value() : ""))
                            );
                        }
                        ,
                        rawContactDataRows
                )
        ));
    }
}
