/*
 * Returns the MailCategoryNotificationConfigBlock built by its generated factory each time get is
 * called. Unlike the provisions here that call Preconditions, it makes no null check on that
 * value.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.manager.MailCategoryNotificationConfigBlock;
import com.meltarix.portal.manager.MailCategoryNotificationConfigBlock_Factory;

import dagger.internal.Factory;

public final class CocosModule_ProvideMailCategoryNotificationConfigBlockFactory implements Factory {
    public final MailCategoryNotificationConfigBlock_Factory mailCategoryNotificationConfigBlockProvider;

    public CocosModule_ProvideMailCategoryNotificationConfigBlockFactory(CocosModule module, MailCategoryNotificationConfigBlock_Factory mailCategoryNotificationConfigBlockProvider) {
        this.mailCategoryNotificationConfigBlockProvider = mailCategoryNotificationConfigBlockProvider;
    }

    @Override
    public final Object get() {
        // The cast narrows the factory's result to MailCategoryNotificationConfigBlock; an object
        // of another type would fail with ClassCastException here.
        MailCategoryNotificationConfigBlock mailCategoryNotificationConfig = (MailCategoryNotificationConfigBlock) this.mailCategoryNotificationConfigBlockProvider.get();
        return mailCategoryNotificationConfig;
    }
}
