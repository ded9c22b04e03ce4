/*
 * Holds an already computed hash id as plain text; the second constructor keeps a HashId's string
 * form, so it equals any HashId whose toString gives the same text.
 */
package com.meltarix.davsync.syncframework.defaults;

import com.meltarix.davsync.syncframework.model.HashId;

public final class StringHashId implements HashId
{
    public final String idString;


    public StringHashId(String idString)
    {
        this.idString = idString;
    }


    public StringHashId(HashId hashId)
    {
        idString = hashId.toString();
    }


    @Override
    public boolean equals(Object other)
    {
        return other instanceof HashId && idString.equals(other.toString());
    }


    @Override
    public int hashCode()
    {
        return idString.hashCode();
    }


    @Override
    public String toString()
    {
        return idString;
    }
}
