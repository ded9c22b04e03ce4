/*
 * Dagger factory whose get() builds a new MailPrinter on each call, with one shared factory in
 * InstanceHolder.
 */
package com.meltarix.portal.mailview.ui;

import dagger.internal.Factory;

public final class MailPrinter_Factory implements Factory {

    public static final class InstanceHolder {
        public static final MailPrinter_Factory INSTANCE = new MailPrinter_Factory();
    }

    @Override
    public Object get() {
        return new MailPrinter();
    }
}
