/*
 * Provides a TreeOperation whose apply makes no calls on the editor it gets and throws nothing.
 */
package com.meltarix.davsync.syncframework.defaults;

import com.meltarix.davsync.syncframework.model.TreeEditor;
import com.meltarix.davsync.syncframework.model.TreeOperation;

public final class NoOpTreeOperation<T> implements TreeOperation<T> {

    @Override
    public void apply(TreeEditor<T> editor) {
        //do nothing
    }
}
