/*
 * A sign-in operation that, when executed against a connected client, sends that client's stored
 * configuration to the remote sign-in service under transaction code 102. It passes along a zbh
 * callback built from this operation. A failure needs no wrapping because a Status is itself a
 * Result.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class zbi extends zbl {

    public zbi(GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    @Override
    public final Result createFailedResult(Status status) {
        return status;
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        zbe signInClient = (zbe) anyClient;
        com.google.android.gms.internal.auth_api.zba signInService = (zbs) signInClient.getService();
        zbh callback = new zbh(this);
        Parcelable signInConfiguration = signInClient.zba;
        Parcel parcel = Parcel.obtain();
        // The interface token goes first so the receiving side can match the descriptor before it
        // reads the callback binder.
        parcel.writeInterfaceToken(signInService.zbb);
        parcel.writeStrongBinder(callback);
        // The configuration is written behind a presence flag
        if (signInConfiguration == null) {
            // A lone 0 marks an absent configuration, and nothing follows the flag.
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            signInConfiguration.writeToParcel(parcel, 0);
        }
        signInService.zbb(parcel, 102);
    }
}
