/*
 * Dagger factory for ConfirmationDialogEventBus: get() builds a fresh instance on every call,
 * while InstanceHolder keeps one shared factory object for callers to reuse.
 */
package com.meltarix.portal.android.onlinestorage.fragment;

import dagger.internal.Factory;

public final class ConfirmationDialogEventBus_Factory implements Factory<ConfirmationDialogEventBus> {
    public static final class InstanceHolder {

        public static final ConfirmationDialogEventBus_Factory INSTANCE = new ConfirmationDialogEventBus_Factory();
    }

    @Override
    public final ConfirmationDialogEventBus get() {
        return new ConfirmationDialogEventBus();
    }
}
