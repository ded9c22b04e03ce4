/*
 * Handles incoming binder transactions for the ISignInCallbacks interface by dispatching on the
 * transaction code. Codes 102 and 103 each read one Status, pass it to zbc or zbb respectively,
 * and write an empty success reply. Code 101 reads an account and a Status but returns false, as
 * do all unknown codes.
 */
package com.google.android.gms.auth.api.signin.internal;

import ads_mobile_sdk.j$$ExternalSyntheticBUOutline0;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class zbq extends com.google.android.gms.internal.auth_api.zbb implements zbr {
    public zbq() {
        super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
    }

    @Override
    public final boolean zba(int i, Parcel parcel, Parcel reply) throws RemoteException {
        if (i == 101) {
            GoogleSignInAccount account = (GoogleSignInAccount) com.google.android.gms.internal.auth_api.zbc.zba(parcel, GoogleSignInAccount.CREATOR);
            Status status = (Status) com.google.android.gms.internal.auth_api.zbc.zba(parcel, Status.CREATOR);
            com.google.android.gms.internal.auth_api.zbc.zbb(parcel);
            j$$ExternalSyntheticBUOutline0.m();
            return false;
        } else if (i == 102) {
            Status status = (Status) com.google.android.gms.internal.auth_api.zbc.zba(parcel, Status.CREATOR);
            com.google.android.gms.internal.auth_api.zbc.zbb(parcel);
            zbc(status);
            // Writing no exception marks the reply as successful for the caller that reads it.
            reply.writeNoException();
            return true;
        } else if (i != 103) {
            // Returning false tells the binder layer that this code was not handled.
            return false;
        } else {
            Status status = (Status) com.google.android.gms.internal.auth_api.zbc.zba(parcel, Status.CREATOR);
            com.google.android.gms.internal.auth_api.zbc.zbb(parcel);
            zbb(status);
            reply.writeNoException();
            return true;
        }
    }
}
