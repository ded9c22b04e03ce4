/*
 * Always returns the single shared MailComposeStarter.INSTANCE, and InstanceHolder keeps one
 * reusable factory so callers need not create another.
 */
package com.meltarix.portal.ui.maillist;

import dagger.internal.Factory;

public final class MailComposeStarter_Factory implements Factory {
    @Override
    public final Object get() {
        return MailComposeStarter.INSTANCE;
    }

    public static final class InstanceHolder {
        public static final MailComposeStarter_Factory INSTANCE = new MailComposeStarter_Factory();
    }
}
