package com.meltarix.davsync.syncframework.android.addressbook;

import ads_mobile_sdk.e42$$ExternalSyntheticOutline0;
import ads_mobile_sdk.uo3$$ExternalSyntheticBUOutline0;

import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.optional.Optional;

/**
 * Maps a raw contact row to its Id. It prefers the sourceid column and falls back to sync2 only
 * when sourceid is absent.
 */
public final class AddressbookEditor$$ExternalSyntheticLambda0 implements Function {
    @Override // org.dmfs.jems.function.Function
    public final Object value(Object obj) {
        Optional data;
        RowSnapshot rowSnapshot = (RowSnapshot) obj;
        data = rowSnapshot.values().data("sourceid", new uo3$$ExternalSyntheticBUOutline0());
        return data.isPresent() ? (Id) data.value() : (Id) rowSnapshot.values().data("sync2", new e42$$ExternalSyntheticOutline0()).value();
    }
}
