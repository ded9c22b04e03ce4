package com.meltarix.davsync.syncframework.defaults;

import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.TreeEditor;
import com.meltarix.davsync.syncframework.model.TreeOperation;

/**
 * TreeOperation that deletes the entity identified by the given hash id from the editor it is
 * applied to.
 */
public final class DeleteByHashOperation$$ExternalSyntheticLambda1 implements TreeOperation {
    public final HashId hashId;

    public DeleteByHashOperation$$ExternalSyntheticLambda1(HashId hashId) {
        this.hashId = hashId;
    }

    @Override
    public final void apply(TreeEditor treeEditor) {
        treeEditor.deleteEntity(this.hashId);
    }
}
