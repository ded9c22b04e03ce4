/*
 * Immutable event object carrying the Resource that was selected in a preview fragment.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser;

import androidx.annotation.NonNull;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;

public final class PreviewFragmentSelectedEvent {
    @NonNull
    public final Resource selectedResource;

    public PreviewFragmentSelectedEvent(@NonNull Resource selectedResource) {
        this.selectedResource = selectedResource;
    }
}
