/*
 * Builds a new CoCosConfigModuleAdapterImpl on every get() call from the Swipe2UpsellConfigBlock
 * its provider returns at that moment.
 */
package com.meltarix.portal.ui.maillist;

import com.meltarix.portal.ui.maillist.upselling.Swipe2UpsellConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CoCosConfigModuleAdapterImpl_Factory implements Factory {
    public final Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider;

    public CoCosConfigModuleAdapterImpl_Factory(Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider) {
        this.swipe2UpsellConfigBlockProvider = swipe2UpsellConfigBlockProvider;
    }

    @Override
    public final Object get() {
        // The block is requested on each call, so each adapter gets whatever object the provider
        // yields right then.
        return new CoCosConfigModuleAdapterImpl(swipe2UpsellConfigBlockProvider.get());
    }
}
