/*
 * Holds one target object and serves two unrelated callbacks, each casting the target to its own
 * type. The jems value() pairs an Entity's id with a captured RowSnapshot, while the RxJava
 * apply() delegates to an InternalSharesViewModel lambda.
 */
package com.meltarix.davsync.syncframework.android.addressbook;

import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesState;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesViewModel$$ExternalSyntheticLambda5;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.pair.elementary.ValuePair;

public final class AddressbookEditor$$ExternalSyntheticLambda4 implements Function, io.reactivex.functions.Function {
    public final Object target;

    public AddressbookEditor$$ExternalSyntheticLambda4(Object obj) {
        this.target = obj;
    }

    @Override // org.dmfs.jems.function.Function
    public final Object value(Object obj) {
        RowSnapshot rowSnapshot = (RowSnapshot) this.target;
        // The row comes from construction and the entity from the argument, so the pair links the
        // derived id back to the row it was read from.
        return new ValuePair(((Entity) obj).id(), (RowSnapshot) rowSnapshot);
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        InternalSharesViewModel$$ExternalSyntheticLambda5 internalSharesViewModel$$ExternalSyntheticLambda5 = (InternalSharesViewModel$$ExternalSyntheticLambda5) this.target;
        // The delegate's result is cast to InternalSharesState; any other result type throws
        // ClassCastException.
        return (InternalSharesState) internalSharesViewModel$$ExternalSyntheticLambda5.invoke(obj);
    }
}
