/*
 * Assigns ErrorStateView's two bound fields from views found by id under a source view, and nulls
 * them again on unbind. The one-argument constructor uses the target itself as the source. The
 * lookups are required ones, so a missing id or a wrong view type fails while the binding is being
 * built.
 */
package com.meltarix.portal.trackandtrace.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mail.mobile.android.mail.R;
import com.meltarix.portal.trackandtrace.views.status.BigStatusIndicatorItem;

public class ErrorStateView_ViewBinding implements Unbinder {
    private ErrorStateView target;

    public ErrorStateView_ViewBinding(ErrorStateView target) {
        this(target, target);
    }

    public ErrorStateView_ViewBinding(ErrorStateView target, View source) {
        this.target = target;

        target.statusTextView = Utils.findRequiredViewAsType(source, R.id.error_status_text, "field 'statusTextView'", TextView.class);
        target.statusIndicator = Utils.findRequiredViewAsType(source, R.id.error_status_view, "field 'statusIndicator'", BigStatusIndicatorItem.class);
    }

    @Override
    public void unbind() {
        ErrorStateView target = this.target;
        // unbind works once. After that the target reference is null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusTextView = null;
        target.statusIndicator = null;
    }
}
