/*
 * Callable whose call always returns the boxed Integer zero and reads no state.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient;

import java.util.concurrent.Callable;

public final class SlimRestFSClientImpl$$ExternalSyntheticLambda1 implements Callable {
    @Override
    public final Object call() {
        return 0;
    }
}
