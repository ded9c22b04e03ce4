/*
 * Builds either the FedCM preferences data store from an application Context or a
 * RestAccountSetUpController, choosing by the byte passed at construction; the single provider
 * field holds whichever factory that branch needs.
 */
package com.meltarix.portal.android.mail.login.fedcm.di;

import android.content.Context;

import androidx.datastore.core.DataStore;

import com.meltarix.portal.authentication.login.RestAccountSetUpController_Factory;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

/* Shared factory class: classId 0 provides the FedCM data store, any other id delegates to RestAccountSetUpController_Factory. */
public final class FedCMModule_FedCmDataStoreFactory implements Factory {
    public final byte classId;
    public final Factory contextProvider;

    public FedCMModule_FedCmDataStoreFactory(Object module, Factory factory, byte classId) {
        this.classId = classId;
        this.contextProvider = factory;
    }

    @Override
    public final Object get() {
        Object obj;
        switch (this.classId) {
            case 0:
                // This branch casts the provider to InstanceFactory, so a constructor given
                // classId 0 must pass one or get throws ClassCastException.
                Context context = (Context) ((InstanceFactory) this.contextProvider).get();
                context.getClass();
                obj = FedCMModuleKt.getFedCMDataStore(context);
                break;
            default:
                // Here the same field is cast to the controller factory instead, so any nonzero id
                // needs that type.
                obj = ((RestAccountSetUpController_Factory) this.contextProvider).get();
                break;
        }
        return obj;
    }
}
