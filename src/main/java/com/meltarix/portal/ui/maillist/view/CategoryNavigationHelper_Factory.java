/*
 * Hands Dagger a new CategoryNavigationHelper on each get(). The factory holds no state, so one
 * shared factory instance is enough.
 */
package com.meltarix.portal.ui.maillist.view;

import dagger.internal.Factory;

public final class CategoryNavigationHelper_Factory implements Factory<CategoryNavigationHelper> {
    @Override
    public final CategoryNavigationHelper get() {
        return new CategoryNavigationHelper();
    }

    /**
     * Java class initialization creates INSTANCE only when this holder is first accessed.
     */
    public static final class InstanceHolder {
        public static final CategoryNavigationHelper_Factory INSTANCE = new CategoryNavigationHelper_Factory();
    }
}
