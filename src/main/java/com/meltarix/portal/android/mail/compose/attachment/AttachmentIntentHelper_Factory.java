/*
 * Creates AttachmentIntentHelper objects, which take no dependencies. create hands out one shared
 * factory held by InstanceHolder.
 */
package com.meltarix.portal.android.mail.compose.attachment;

import dagger.internal.Factory;

public final class AttachmentIntentHelper_Factory implements Factory {
    @Override
    public final Object get() {
        return new AttachmentIntentHelper();
    }

    /**
     * The holder defers building the shared factory until it is first used. Class initialisation
     * makes that step thread-safe.
     */
    public static final class InstanceHolder {
        public static final AttachmentIntentHelper_Factory INSTANCE = new AttachmentIntentHelper_Factory();
    }

    public static AttachmentIntentHelper_Factory create() {
        return InstanceHolder.INSTANCE;
    }
}
