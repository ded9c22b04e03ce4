/*
 * Identifies an entity by its type plus an ordered list of strings, copied at construction so
 * later changes to the caller's array don't reach it. Equality compares type and strings element
 * by element.
 */
package com.meltarix.davsync.syncframework.defaults;

import android.text.TextUtils;

import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

import java.util.Arrays;

/**
 * A simple {@link Id} that combines multiple strings.
 */
public final class StringId<T> implements Id<T>
{
    public final String[] strings;
    public final Type<T> type;


    public StringId(Type<T> type, String... strings)
    {
        this.type = type;
        this.strings = strings.clone();
    }


    @Override
    public boolean equals(Object other)
    {
        return other instanceof StringId && type.equals(((StringId) other).type) && Arrays.equals(strings, ((StringId) other).strings);
    }


    @Override
    public int hashCode()
    {
        return 31 * Arrays.hashCode(strings) + type.hashCode();
    }


    @Override
    public Type<T> type()
    {
        return type;
    }


    @Override
    public HashId hashId()
    {
        return new Sha1Id(type, strings);
    }


    @Override
    public String toString()
    {
        // Joined with "-", so ids of ("a-b") and ("a", "b") print alike although they are not
        // equal.
        return TextUtils.join("-", strings);
    }
}
