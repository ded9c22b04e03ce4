/*
 * Hands out the MailDropConfigBlock made by its generated factory, casting it and returning it
 * with no null check.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.manager.MailDropConfigBlock;
import com.meltarix.portal.manager.MailDropConfigBlock_Factory;

import dagger.internal.Factory;

public final class CocosModule_ProvideMailDropConfigBlockFactory implements Factory {
    public final MailDropConfigBlock_Factory blockProvider;

    public CocosModule_ProvideMailDropConfigBlockFactory(CocosModule module, MailDropConfigBlock_Factory blockProvider) {
        this.blockProvider = blockProvider;
    }

    @Override
    public final Object get() {
        // A result of any other type than MailDropConfigBlock throws ClassCastException here.
        MailDropConfigBlock mailDropConfig = (MailDropConfigBlock) this.blockProvider.get();
        return mailDropConfig;
    }
}
