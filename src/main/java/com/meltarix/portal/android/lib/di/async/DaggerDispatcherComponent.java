/*
 * Builds a DispatcherComponent whose three accessors hand back whatever the matching
 * DispatchersModule provider returns. create() makes a new instance on each call, and that
 * instance holds no fields.
 */
package com.meltarix.portal.android.lib.di.async;

import kotlin.coroutines.CoroutineContext;

/**
 * The component of {@link DispatchersModule}, in the form Dagger generates.
 */
public final class DaggerDispatcherComponent {
    /**
     * Not instantiable; create() is the only way to get a component.
     */
    private DaggerDispatcherComponent() {
    }

    public static DispatcherComponent create() {
        return new DispatcherComponentImpl();
    }

    public static final class DispatcherComponentImpl implements DispatcherComponent {
        public DispatcherComponentImpl() {
        }

        @Override
        public CoroutineContext ioDispatcher() {
            // The module is asked again on every call and nothing is cached here, so whether
            // callers share one context depends only on the module.
            return DispatchersModule.providesIoDispatcher();
        }

        @Override
        public CoroutineContext mainDispatcher() {
            return DispatchersModule.providesMainDispatcher();
        }

        @Override
        public CoroutineContext defaultDispatcher() {
            return DispatchersModule.providesDefaultDispatcher();
        }
    }
}
