/*
 * Compose content lambda that renders the lock_app string resource as a Material 3 Text with
 * default styling, or skips its group when recomposition is not needed.
 */
package com.meltarix.portal.mailview.ui;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import com.meltarix.portal.mailview.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable body showing the "lock app" label.
 */
public final class LockAppTextLambda implements Function2<Composer, Integer, Unit> {
    @Override
    public Unit invoke(Composer composer, Integer changed) {
        int changedFlags = changed;
        // The body runs unless the low two bits of the change flags equal 2; when it does not run,
        // the composer skips to the end of the group.
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            TextKt.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.lock_app, composer), null, 0L,
                    null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
