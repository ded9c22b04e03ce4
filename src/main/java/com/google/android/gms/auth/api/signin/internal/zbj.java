/*
 * Bridges the remote service's Status reply to the zbk operation that created it, making that
 * Status the operation's result.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class zbj extends zba {
    public final zbk zba;

    public zbj(zbk operation) {
        this.zba = operation;
    }

    @Override
    public final void zbb(Status status) throws RemoteException {
        this.zba.setResult(status);
    }
}
