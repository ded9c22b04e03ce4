/*
 * Returns the shared DraftItemConverter.INSTANCE on every call, so no converter is created per
 * injection.
 */
package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.mail.maillist.ui.converter.DraftItemConverter;

import dagger.internal.Factory;

public final class MailListInjectionModule_ProvideDraftItemConverterFactory implements Factory {
    @Override
    public final Object get() {
        return DraftItemConverter.INSTANCE;
    }
}
