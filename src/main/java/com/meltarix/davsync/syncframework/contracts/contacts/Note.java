/*
 * Describes a free-text note entity with a TYPE descriptor and a TypeId built from it.
 */
package com.meltarix.davsync.syncframework.contracts.contacts;

import android.text.TextUtils;

import com.meltarix.davsync.syncframework.defaults.TypeId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Type;

public interface Note extends Entity<Note>
{
    String note();

    Type<Note> TYPE = new Type<Note>()
    {
        @Override
        public final String toString() {
            return "Note:";
        }

        @Override
        public final boolean valuesEqual(Entity e1, Entity e2)
        {
            Note se1 = (Note)e1;
            Note se2 = (Note)e2;

            // Notes are equal when their text matches exactly under TextUtils.equals; a null note
            // equals another null note but not an empty one.
            return TextUtils.equals(se1.note(), se2.note());
        }
    };

    TypeId<Note> ID = new TypeId<>(TYPE);
}
