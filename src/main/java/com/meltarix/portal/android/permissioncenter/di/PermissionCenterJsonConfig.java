package com.meltarix.portal.android.permissioncenter.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

/**
 * Json configuration block that makes the parser ignore unknown keys.
 */
public final class PermissionCenterJsonConfig implements Function1 {
    @Override
    public final Object invoke(Object builder) {
        JsonBuilder jsonBuilder = (JsonBuilder) builder;
        // Keys in the input that the target classes do not declare are skipped, so parsing does
        // not fail on them.
        jsonBuilder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }
}
