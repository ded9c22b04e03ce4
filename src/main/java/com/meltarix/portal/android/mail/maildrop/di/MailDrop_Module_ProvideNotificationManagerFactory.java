/*
 * Looks up the Android notification system service from the provided Context and returns it as a
 * NotificationManager.
 */
package com.meltarix.portal.android.mail.maildrop.di;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MailDrop_Module_ProvideNotificationManagerFactory implements Factory {
    public final Provider<Context> contextProvider;

    public MailDrop_Module_ProvideNotificationManagerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        context.getClass();
        // "notification" is the value of Context.NOTIFICATION_SERVICE.
        Object systemService = context.getSystemService("notification");
        // A null service throws NullPointerException here instead of being cast and returned.
        systemService.getClass();
        return (NotificationManager) systemService;
    }
}
