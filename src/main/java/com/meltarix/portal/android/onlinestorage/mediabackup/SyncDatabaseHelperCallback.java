/*
 * Serves as an RxJava Function that ignores its input and returns queryAllFolders of a
 * SyncDatabaseHelper target, or as a Consumer that passes each value to the target's invoke; the
 * target must match the role used.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModel$$ExternalSyntheticLambda16;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class SyncDatabaseHelperCallback implements Function, Consumer {
    public final Object target;

    public SyncDatabaseHelperCallback(final Object target) {
        this.target = target;
    }

    @Override
    public Object apply(final Object value) {
        return ((SyncDatabaseHelper)this.target).queryAllFolders();
    }

    @Override
    public void accept(final Object value) {
        ((OnboardingViewModel$$ExternalSyntheticLambda16)this.target).invoke(value);
    }
}
