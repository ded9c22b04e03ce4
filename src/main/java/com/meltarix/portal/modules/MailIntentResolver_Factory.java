/*
 * Dagger factory that builds a new MailIntentResolver on each get(); InstanceHolder keeps one
 * shared factory, as the resolver takes no dependencies.
 */
package com.meltarix.portal.modules;

import dagger.internal.Factory;

public final class MailIntentResolver_Factory implements Factory<MailIntentResolver> {
    @Override
    public MailIntentResolver get() {
        return new MailIntentResolver();
    }

    public static final class InstanceHolder {
        public static final MailIntentResolver_Factory INSTANCE = new MailIntentResolver_Factory();
    }
}
