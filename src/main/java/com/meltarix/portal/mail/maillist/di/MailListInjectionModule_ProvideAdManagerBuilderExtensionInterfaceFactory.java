/*
 * Builds a fresh AdManagerBuilderExtensionWrapper around whatever the extension factory returns,
 * and calls that factory once per get(). Each call therefore yields a new wrapper, even when the
 * underlying extension is the same object.
 */
package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.android.mail.advertising.domain.port.AdManagerBuilderExtensionInterface;

import dagger.internal.Factory;

/**
 * Wraps the extension from the sibling factory in a
 * AdManagerBuilderExtensionWrapper.
 */
public final class MailListInjectionModule_ProvideAdManagerBuilderExtensionInterfaceFactory implements Factory {
    /**
     * The sibling factory that fetches the raw extension through the module adapter; its null
     * check runs before the wrapper is built.
     */
    public final MailListInjectionModule_ProvideAdManagerBuilderExtensionFactory extensionInterfaceProvider;

    public MailListInjectionModule_ProvideAdManagerBuilderExtensionInterfaceFactory(MailListInjectionModule mailListInjectionModule, MailListInjectionModule_ProvideAdManagerBuilderExtensionFactory provideAdManagerBuilderExtensionProvider) {
        this.extensionInterfaceProvider = provideAdManagerBuilderExtensionProvider;
    }

    @Override
    public final Object get() {
        // The cast is needed because the sibling factory's get() returns Object.
        AdManagerBuilderExtensionInterface extensionInterface = (AdManagerBuilderExtensionInterface) this.extensionInterfaceProvider.get();
        return new AdManagerBuilderExtensionWrapper(extensionInterface);
    }
}
