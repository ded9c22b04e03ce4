/*
 * Hashes the photo bytes of a contacts data row with MD5 and exposes the digest as hex text, so
 * the instance can be used wherever a CharSequence is expected. The digest is computed once, in
 * the constructor, from the row snapshot passed in.
 */
package com.meltarix.davsync.syncframework.defaults;


import android.provider.ContactsContract;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.dmfs.android.contentpal.RowDataSnapshot;
import org.dmfs.jems.charsequence.elementary.DelegatingCharSequence;
import org.dmfs.jems.charsequence.elementary.Hex;
import org.dmfs.jems.iterable.elementary.Seq;
import org.dmfs.jems.single.Single;
import org.dmfs.jems.single.combined.Backed;

/**
 * Calculates an MD5 hash over the photo data ("data15") of a contacts data row.
 */

public final class PhotoHash extends DelegatingCharSequence
{
    public PhotoHash(RowDataSnapshot<ContactsContract.Data> vCard)
    {
        super(md5Hex(vCard));
    }


    private static Hex md5Hex(RowDataSnapshot<ContactsContract.Data> vCard)
    {
        MessageDigest md5;
        try
        {
            md5 = MessageDigest.getInstance("MD5");
        }
        catch (NoSuchAlgorithmException e)
        {
            // the helper throws, execution never continues here
            throw new RuntimeException("Algorithm MD5 not supported by runtime.", e);
        }
        // If the row has no data15 value, the empty byte array fallback is hashed instead, giving
        // the MD5 of zero bytes rather than failing.
        for (Single<byte[]> chunk : new Seq<>(new Backed<>(vCard.byteData("data15"), new byte[0])))
        {
            md5.update(chunk.value());
        }
        byte[] md5Digest = md5.digest();
        return new Hex(md5Digest);
    }
}
