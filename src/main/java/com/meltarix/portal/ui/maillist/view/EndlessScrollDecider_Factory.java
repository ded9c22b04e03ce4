/*
 * Produces a new EndlessScrollDecider on every get() call, with no dependencies to resolve.
 */
package com.meltarix.portal.ui.maillist.view;

import dagger.internal.Factory;

public final class EndlessScrollDecider_Factory implements Factory<EndlessScrollDecider> {
    @Override
    public final EndlessScrollDecider get() {
        return new EndlessScrollDecider();
    }

    /**
     * INSTANCE is created when this holder class is first initialized, giving one shared stateless
     * factory.
     */
    public static final class InstanceHolder {
        public static final EndlessScrollDecider_Factory INSTANCE = new EndlessScrollDecider_Factory();
    }
}
