package com.meltarix.davsync.syncframework.android.addressbook;

import com.meltarix.davsync.syncframework.model.Transaction;
import com.meltarix.davsync.syncframework.model.TreeOperation;

import org.dmfs.jems.function.Function;

/**
 * Turns each tree operation into a Transaction on the shared editor. The operation runs only when
 * that transaction is executed, not when it is mapped.
 */
public final class AndroidAddressbook$$ExternalSyntheticLambda0 implements Function {
    public final AddressbookEditor editor;

    public AndroidAddressbook$$ExternalSyntheticLambda0(AddressbookEditor addressbookEditor) {
        this.editor = addressbookEditor;
    }

    @Override // org.dmfs.jems.function.Function
    public final Object value(Object obj) {
        TreeOperation treeOperation = (TreeOperation) obj;
        AddressbookEditor addressbookEditor = this.editor;
        return (Transaction) () -> treeOperation.apply(addressbookEditor);
    }
}
