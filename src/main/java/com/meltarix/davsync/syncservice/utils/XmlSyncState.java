package com.meltarix.davsync.syncservice.utils;

import android.accounts.Account;
import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.RemoteException;
import android.provider.SyncStateContract;

import org.dmfs.android.syncstate.BaseXmlSyncState;

import java.io.IOException;

/**
 * The sync state of one account and authority, kept as an XML document in the sync state table of
 * that authority's provider, which removes it with the account.
 */
public final class XmlSyncState extends BaseXmlSyncState
{
    public final Context context;
    public final Account account;
    public final String authority;


    public XmlSyncState(Context context, Account account, String authority)
    {
        this.context = context;
        this.account = account;
        this.authority = authority;
    }


    @Override
    protected byte[] storedDocument() throws IOException
    {
        try (ContentProviderClient client = client())
        {
            return SyncStateContract.Helpers.get(client, syncStateUri(), account);
        }
        catch (RemoteException e)
        {
            throw new IOException("Can't read the sync state", e);
        }
    }


    @Override
    protected void storeDocument(byte[] document) throws IOException
    {
        try (ContentProviderClient client = client())
        {
            SyncStateContract.Helpers.set(client, syncStateUri(), account, document);
        }
        catch (RemoteException e)
        {
            throw new IOException("Can't write the sync state", e);
        }
    }


    private ContentProviderClient client() throws IOException
    {
        ContentProviderClient client = context.getContentResolver().acquireContentProviderClient(authority);
        if (client == null)
        {
            throw new IOException("No provider for " + authority);
        }
        return client;
    }


    private Uri syncStateUri()
    {
        // The contacts and the calendar provider both keep their sync state table under this path.
        return new Uri.Builder().scheme("content").authority(authority).appendPath("syncstate").build();
    }
}
