package com.meltarix.davsync.syncframework.defaults;

import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

import org.dmfs.jems.iterable.elementary.Seq;

/**
 * The id of the one node of a {@link Type} in its parent, like the name of a contact. Ids of the
 * same type are equal.
 */
public final class TypeId<T> implements Id<T>
{
    public final Type<T> type;


    public TypeId(Type<T> type)
    {
        this.type = type;
    }


    @Override
    public Type<T> type()
    {
        return type;
    }


    @Override
    public HashId hashId()
    {
        return new Sha1Id("TypeId:", type, new Seq<String>());
    }


    @Override
    public boolean equals(Object other)
    {
        return other instanceof TypeId && type.equals(((TypeId<?>) other).type);
    }


    @Override
    public int hashCode()
    {
        return type.hashCode();
    }


    @Override
    public String toString()
    {
        return type.toString();
    }
}
