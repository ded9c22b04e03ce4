/*
 * Row data that writes one integer into one column. The integer comes from a Single that is
 * evaluated each time the builder is updated.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata;

import android.content.ContentProviderOperation;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;
import org.dmfs.jems.single.Single;

public final class IntegerRowData<T> implements RowData<T>
{
    public final String column;
    public final Single<Integer> value;


    public IntegerRowData(String column, int value)
    {
        // Wraps the constant in a Single so that both constructors share the deferred path.
        this(column, () -> value);
    }


    public IntegerRowData(String column, Single<Integer> value)
    {
        this.column = column;
        this.value = value;
    }


    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        // value.value() runs here, so any mapping lambda executes once per operation build.
        return builder.withValue(column, value.value());
    }
}
