/*
 * Exposes the Swipe2UpsellConfigBlock taken from the injected provider as this provision's result.
 * The provider is queried anew on every call, and its value is returned unchanged once it passes
 * the null check.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.ui.maillist.upselling.Swipe2UpsellConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CocosModule_ProvideSwipe2UpsellConfigBlockFactory implements Factory {
    public final Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider;

    public CocosModule_ProvideSwipe2UpsellConfigBlockFactory(CocosModule module, Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider) {
        this.swipe2UpsellConfigBlockProvider = swipe2UpsellConfigBlockProvider;
    }

    @Override
    public final Object get() {
        Swipe2UpsellConfigBlock swipe2UpsellConfigBlock = this.swipe2UpsellConfigBlockProvider.get();
        // Stops a null block with a NullPointerException before it reaches the code that requested
        // it.
        Preconditions.checkNotNullFromProvides(swipe2UpsellConfigBlock);
        return swipe2UpsellConfigBlock;
    }
}
