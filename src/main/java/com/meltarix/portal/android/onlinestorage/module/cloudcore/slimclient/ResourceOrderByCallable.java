/*
 * Supplies a fixed SQL ORDER BY clause: by resource type, then by upper-cased name with localized
 * collation.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient;

import java.util.concurrent.Callable;

public final class ResourceOrderByCallable implements Callable {
    @Override
    public final Object call() {
        return "resourceType ASC, UPPER(name) COLLATE LOCALIZED ASC";
    }
}
