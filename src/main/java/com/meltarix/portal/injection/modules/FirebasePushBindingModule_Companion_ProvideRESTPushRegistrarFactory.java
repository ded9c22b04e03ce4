/*
 * Creates a new RESTPushRegistrar on each get call. Since the factory has no dependencies, a
 * single instance of it lives in the nested holder.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.core.restmail.RESTPushRegistrar;

import dagger.internal.Factory;

public final class FirebasePushBindingModule_Companion_ProvideRESTPushRegistrarFactory implements Factory {

    /**
     * INSTANCE is built once when InstanceHolder is first initialized, a step the JVM runs only
     * once and safely across threads.
     */
    public static final class InstanceHolder {
        public static final FirebasePushBindingModule_Companion_ProvideRESTPushRegistrarFactory INSTANCE = new FirebasePushBindingModule_Companion_ProvideRESTPushRegistrarFactory();
    }

    @Override
    public final Object get() {
        return new RESTPushRegistrar();
    }
}
