/*
 * Returns a new FirebasePushPreferences on each get call. The factory itself needs no
 * dependencies, so one shared instance of it is kept in a nested holder class.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.push.FirebasePushPreferences;

import dagger.internal.Factory;

public final class FirebasePushBindingModule_Companion_ProvideFirebasePushPreferencesFactory implements Factory {

    /**
     * The holder idiom makes the JVM create INSTANCE once, thread-safely, the first time
     * InstanceHolder is used.
     */
    public static final class InstanceHolder {
        public static final FirebasePushBindingModule_Companion_ProvideFirebasePushPreferencesFactory INSTANCE = new FirebasePushBindingModule_Companion_ProvideFirebasePushPreferencesFactory();
    }

    @Override
    public final Object get() {
        return new FirebasePushPreferences();
    }
}
