/*
 * Wraps each tree operation into a Transaction that targets the one AddressbookEditor given at
 * construction.
 */
package com.meltarix.davsync.syncframework.android.addressbook;

import com.meltarix.davsync.syncframework.model.Transaction;
import com.meltarix.davsync.syncframework.model.TreeOperation;

import org.dmfs.jems.function.Function;

public final class TreeOperationTransactionFunction implements Function {
    public final AddressbookEditor editor;

    public TreeOperationTransactionFunction(AddressbookEditor addressbookEditor) {
        this.editor = addressbookEditor;
    }

    @Override // org.dmfs.jems.function.Function
    public final Object value(Object operation) {
        TreeOperation treeOperation = (TreeOperation) operation;
        // Nothing is applied at this point; the operation runs against the editor only when the
        // returned transaction is executed.
        return (Transaction) () -> treeOperation.apply(editor);
    }
}
