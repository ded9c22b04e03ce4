/*
 * Binder interface for one remote call that returns the authority configuration for an authority
 * and an optional account. Stub decodes incoming transactions and calls the implementing service.
 * Proxy encodes the arguments into a Parcel, sends them through the remote binder and decodes the
 * reply. Both sides must write and read the fields in the same order: interface token, authority
 * string, account presence flag, then the account.
 */
package com.meltarix.davsync.syncservice;

import android.accounts.Account;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.meltarix.davsync.syncservice.setup.ParcelableAuthorityConfig;

public interface AuthorityConfigService extends IInterface
{

    /** Local-side IPC implementation stub class. */
    public abstract static class Stub extends Binder implements AuthorityConfigService
    {
        /**
         * The proxy writes this token and the stub checks it; if the two ends differ,
         * enforceInterface rejects the call.
         */
        private static final String DESCRIPTOR = "com.meltarix.davsync.syncservice.AuthorityConfigService";

        /**
         * The only call code. Using FIRST_CALL_TRANSACTION keeps it inside the user-defined range
         * that onTransact checks.
         */
        static final int TRANSACTION_authorityConfig = IBinder.FIRST_CALL_TRANSACTION;

        /**
         * The service behind the binder: the object itself in this process, a proxy otherwise.
         */
        public static AuthorityConfigService asInterface(IBinder binder)
        {
            // queryLocalInterface returns the stub itself when the binder lives in this process,
            // so calls skip parceling. Otherwise a Proxy wraps the remote binder.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof AuthorityConfigService)
            {
                return (AuthorityConfigService) local;
            }
            Proxy proxy = new Proxy();
            // mRemote is assigned after construction, so a Proxy created any other way has no
            // binder until this field is set.
            proxy.mRemote = binder;
            return proxy;
        }

        @Override
        public IBinder asBinder()
        {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            String descriptor = DESCRIPTOR;
            // Only user-defined codes carry an interface token. System codes such as
            // INTERFACE_TRANSACTION are answered without checking one.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION)
            {
                data.enforceInterface(descriptor);
            }
            if (code == INTERFACE_TRANSACTION)
            {
                reply.writeString(descriptor);
                return true;
            }
            if (code != TRANSACTION_authorityConfig)
            {
                // Codes this interface does not know fall through to Binder's default handling.
                return super.onTransact(code, data, reply, flags);
            }

            String authority = data.readString();
            Account account;
            // An int flag comes before the account. A value of 0 means null; any other value means
            // an Account follows, which matches what the Proxy writes.
            if (data.readInt() != 0)
            {
                account = Account.CREATOR.createFromParcel(data);
            } else
            {
                account = null;
            }
            ParcelableAuthorityConfig authorityConfig = authorityConfig(authority, account);

            // The reply holds the no-exception marker, then a non-null flag of 1, then the config.
            // The Proxy reads them back in that order.
            reply.writeNoException();
            reply.writeInt(1);
            authorityConfig.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
            return true;
        }

        public static final class Proxy implements AuthorityConfigService
        {

            public IBinder mRemote;

            public IBinder asBinder()
            {
                return mRemote;
            }

            public ParcelableAuthorityConfig authorityConfig(String authority, Account account) throws RemoteException
            {
                // Both parcels come from the shared pool and are returned in the finally block,
                // even when transact or reading throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                ParcelableAuthorityConfig result;

                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(authority);
                    if (account != null)
                    {
                        data.writeInt(1);
                        account.writeToParcel(data, 0);
                    } else
                    {
                        data.writeInt(0);
                    }
                    // Flags of 0 make this a blocking two-way call that waits for the reply.
                    mRemote.transact(Stub.TRANSACTION_authorityConfig, data, reply, 0);

                    // Rethrows an exception that the stub side wrote in place of the no-exception
                    // marker.
                    reply.readException();
                    // A flag of 0 gives a null result.
                    if (reply.readInt() != 0)
                    {
                        result = ParcelableAuthorityConfig.CREATOR.createFromParcel(reply);
                    } else
                    {
                        result = null;
                    }
                } finally
                {
                    reply.recycle();
                    data.recycle();
                }

                return result;

            }

        }

    }

    public ParcelableAuthorityConfig authorityConfig(String authority, Account account) throws RemoteException;

}
