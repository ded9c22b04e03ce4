/*
 * Builds the contacts-provider data row for a website address: the Website MIME type and the URL
 * text in Website.URL. Typed adds the URL's type to that composite, and UrlRowData wraps the
 * result.
 */
package com.meltarix.davsync.syncframework.android.contacts.data;

import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Website;

import com.meltarix.davsync.syncframework.android.contacts.data.rowdata.UrlRowData;
import com.meltarix.davsync.syncframework.contracts.contacts.Url;

import org.dmfs.android.contactspal.data.MimeTypeData;
import org.dmfs.android.contactspal.data.Typed;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.android.contentpal.rowdata.Composite;
import org.dmfs.jems.function.Function;

/**
 * The data row of a web site address, with its type.
 */
public final class UrlRowDataFunction implements Function<Url, RowData<ContactsContract.Data>>
{
    @Override
    public RowData<ContactsContract.Data> value(Url url)
    {
        // Unlike the photo row, a missing uri is passed as an empty string rather than null.
        return new UrlRowData(new Typed(url.getType(), new Composite<>(
                new MimeTypeData(Website.CONTENT_ITEM_TYPE),
                new CharSequenceRowData<>(url.uri() == null ? "" : url.uri().toString(), Website.URL))));
    }
}
