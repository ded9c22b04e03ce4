/*
 * Builds a new SmAdi2Communicator on each call from providers on the Smadi2 module's static
 * component. That component must be assigned first, or the call throws.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.smadi2.Smadi2Module;
import com.meltarix.portal.android.mail.smadi2.data.network.SmAdi2Communicator;
import com.meltarix.portal.android.mail.smadi2.di.DaggerSmadi2InjectionComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import kotlin.jvm.internal.Intrinsics;

public final class Smadi2DaggerModule_ProvideSmAdi2CommunicatorFactory implements Factory<SmAdi2Communicator> {
    @Override
    public SmAdi2Communicator get() {
        DaggerSmadi2InjectionComponent.Smadi2InjectionComponentImpl smadi2InjectionComponent = Smadi2Module.smadi2InjectionComponent;
        if (smadi2InjectionComponent == null) {
            // The exception names "smadi2InjectionComponent". The throw null is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("smadi2InjectionComponent");
            throw null;
        }
        // DoubleCheck.lazy wraps each provider in a Lazy that calls the provider only on its first
        // get and caches the result. Neither the network communicator nor the module adapter is
        // requested until that Lazy is first read.
        return new SmAdi2Communicator(DoubleCheck.lazy(smadi2InjectionComponent.smadi2NetworkCommunicatorProvider),
                DoubleCheck.lazy(smadi2InjectionComponent.getModuleAdapterProvider));
    }
}
