/*
 * Builds a tree operation that deletes one entity from whatever editor it is applied to, or wraps
 * any operation passed in directly.
 */
package com.meltarix.davsync.syncframework.defaults;

import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.TreeOperation;

public final class DeleteEntityOperation<T> extends DelegatingTreeOperation<T> {

    public DeleteEntityOperation(Id<?> entityId) {
        // The lambda only captures entityId; deleteEntity runs when the operation is applied.
        super(treeEditor -> treeEditor.deleteEntity(entityId));
    }

    public <E extends Entity<?>> DeleteEntityOperation(E entity) {
        this(entity.id());
    }

    public DeleteEntityOperation(TreeOperation<T> op) {
        super(op);
    }

}
