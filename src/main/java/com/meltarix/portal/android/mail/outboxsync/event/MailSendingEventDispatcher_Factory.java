/*
 * Creates a new MailSendingEventDispatcher on every get() call; the dispatcher takes no
 * dependencies.
 */
package com.meltarix.portal.android.mail.outboxsync.event;

import dagger.internal.Factory;

public final class MailSendingEventDispatcher_Factory implements Factory<MailSendingEventDispatcher> {

    public MailSendingEventDispatcher_Factory() {
    }

    @Override
    public MailSendingEventDispatcher get() {
        return new MailSendingEventDispatcher();
    }

    /**
     * Holds one shared factory, created on first access to this nested class.
     */
    public static final class InstanceHolder {
        public static final MailSendingEventDispatcher_Factory INSTANCE = new MailSendingEventDispatcher_Factory();
    }
}
