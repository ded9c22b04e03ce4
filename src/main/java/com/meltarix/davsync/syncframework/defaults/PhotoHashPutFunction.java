/*
 * Maps a contacts photo row to a Put on that same row which raises a counter in data_sync2 and
 * stores the photo's MD5 hex hash in data_sync3, both written as one composite update.
 */
package com.meltarix.davsync.syncframework.defaults;

import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.IntegerRowData;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.android.contentpal.rowdata.Composite;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.iterable.elementary.Seq;
import org.dmfs.jems.optional.Optional;

public final class PhotoHashPutFunction implements Function
{
    @Override
    public final Object value(Object photoRow)
    {
        try
        {
            RowSnapshot rowSnapshot = (RowSnapshot) photoRow;
            // An absent value falls back to 0, and a null result is also taken as 0, so the first
            // write stores 1; a stored 4 becomes 5.
            Optional data = rowSnapshot.values().data("data_sync2", new LenientIntegerParseFunction());
            Object fallback = 0;
            Integer storedCounter = (Integer) (data.isPresent() ? data.value() : fallback);
            int counter = storedCounter != null ? storedCounter.intValue() : 0;
            IntegerRowData integerRowData = new IntegerRowData<>("data_sync2", counter + 1);
            CharSequenceRowData charSequenceRowData = new CharSequenceRowData<>(new PhotoHash(rowSnapshot.values()), "data_sync3");
            RowData[] rowData = { integerRowData, charSequenceRowData };
            return new Put(rowSnapshot, new Composite(new Seq<>(rowData)));
        }
        catch (Throwable throwable)
        {
            // Any failure, including a ClassCastException from an argument that is not a
            // RowSnapshot, is rethrown as is rather than wrapped.
            throw sneakyThrow(throwable);
        }
    }


    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
