package com.meltarix.davsync.syncframework.defaults;

import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.TreeEditor;
import com.meltarix.davsync.syncframework.model.TreeOperation;

/**
 * Deletes the entity identified by the stored hash id from the editor it is applied to.
 */
public final class DeleteHashIdOperation implements TreeOperation {
    public final HashId hashId;

    public DeleteHashIdOperation(HashId hashId) {
        this.hashId = hashId;
    }

    @Override
    public final void apply(TreeEditor treeEditor) {
        // Each apply issues one delete.
        treeEditor.deleteEntity(this.hashId);
    }
}
