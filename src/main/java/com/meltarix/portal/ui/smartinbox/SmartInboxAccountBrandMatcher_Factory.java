/*
 * Hands out the one shared SmartInboxAccountBrandMatcher.INSTANCE instead of constructing a
 * matcher, and InstanceHolder.INSTANCE keeps a single factory object that callers can reuse.
 */
package com.meltarix.portal.ui.smartinbox;

import dagger.internal.Factory;

public final class SmartInboxAccountBrandMatcher_Factory implements Factory<SmartInboxAccountBrandMatcher> {
    @Override
    public SmartInboxAccountBrandMatcher get() {
        return SmartInboxAccountBrandMatcher.INSTANCE;
    }

    public static final class InstanceHolder {
        public static final SmartInboxAccountBrandMatcher_Factory INSTANCE = new SmartInboxAccountBrandMatcher_Factory();
    }
}
