/*
 * Derives a string id by hashing the id name, the type's string form and each id string with
 * SHA-1, Base64-encoded without line breaks. Equality and hash code both go through that string,
 * so any HashId with the same text compares equal.
 */
package com.meltarix.davsync.syncframework.defaults;


import android.util.Base64;

import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Type;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.dmfs.jems.iterable.elementary.Seq;

/**
 * A {@link HashId} of an id name, a type and all id strings, using the sha-1 algorithm.
 */
public final class Sha1Id implements HashId
{
    public final String idName;
    public final Type<?> type;
    public final Iterable<String> idStrings;


    public Sha1Id(Type type, String... idStrings)
    {
        // The fixed name "StringId:" keeps these hashes apart from those built under another name,
        // such as "UriId:" in UriId.
        this("StringId:", type, new Seq<>(idStrings));
    }


    public Sha1Id(String idName, Type<?> type, Iterable<String> idStrings)
    {
        this.idName = idName;
        this.type = type;
        this.idStrings = idStrings;
    }


    @Override
    public boolean equals(Object other)
    {
        return other instanceof HashId && toString().equals(other.toString());
    }


    @Override
    public int hashCode()
    {
        return toString().hashCode();
    }


    @Override
    public String toString()
    {
        // Recomputed on every call, including each call from equals and hashCode.
        try
        {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            sha1.update(idName.getBytes());
            sha1.update(type.toString().getBytes());
            for (String idString : idStrings)
            {
                // Null and empty strings feed distinct marker bytes, so they hash differently from
                // each other; no separator byte is fed between parts.
                if (idString == null)
                {
                    sha1.update((byte) -1);
                }
                else if (idString.isEmpty())
                {
                    sha1.update((byte) -2);
                }
                else
                {
                    sha1.update(idString.getBytes());
                }
            }
            return Base64.encodeToString(sha1.digest(), Base64.NO_WRAP);
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new RuntimeException("Yikes!!! This runtime doesn't support sha-1 :-o", e);
        }
    }
}
