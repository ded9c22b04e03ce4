/*
 * Forwards the block produced by HotlineAccessConfigBlock_Factory, with no wrapping and no null
 * check, so a null from that factory passes straight through.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.manager.HotlineAccessConfigBlock;
import com.meltarix.portal.manager.HotlineAccessConfigBlock_Factory;

import dagger.internal.Factory;

public final class CocosModule_ProvideHotlineAccessConfigBlockFactory implements Factory {
    public final HotlineAccessConfigBlock_Factory hotlineAccessConfigBlockProvider;

    public CocosModule_ProvideHotlineAccessConfigBlockFactory(CocosModule module, HotlineAccessConfigBlock_Factory hotlineAccessConfigBlockProvider) {
        this.hotlineAccessConfigBlockProvider = hotlineAccessConfigBlockProvider;
    }

    @Override
    public final Object get() {
        // The cast narrows the factory's result to HotlineAccessConfigBlock; a value of any other
        // runtime type throws ClassCastException at this line.
        HotlineAccessConfigBlock mailListConfig = (HotlineAccessConfigBlock) this.hotlineAccessConfigBlockProvider.get();
        return mailListConfig;
    }
}
