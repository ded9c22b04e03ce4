/*
 * Adapts a no-argument action from the attachment preview into an AccessibilityViewCommand, so
 * performing the accessibility action on a view runs that action.
 */
package com.meltarix.portal.android.mail.commons.util.extension;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.meltarix.portal.ui.attachment.preview.AttachmentPreviewFragment$$ExternalSyntheticLambda6;

/**
 * Accessibility command that runs the wrapped action and reports it as handled.
 */
public final class A11yExtensionKt$$ExternalSyntheticLambda0 implements AccessibilityViewCommand {

    @NonNull
    public final AttachmentPreviewFragment$$ExternalSyntheticLambda6 action;

    public A11yExtensionKt$$ExternalSyntheticLambda0(@NonNull final AttachmentPreviewFragment$$ExternalSyntheticLambda6 action) {
        this.action = action;
    }

    @Override
    public final boolean perform(@NonNull final View view) {
        this.action.invoke();
        // Returning true reports the command as handled whatever the wrapped action did. The view
        // argument is not consulted.
        return true;
    }
}
