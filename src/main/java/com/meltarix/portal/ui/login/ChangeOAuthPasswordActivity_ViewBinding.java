/*
 * Connects ChangeOAuthPasswordActivity's annotated fields to views under the given root and routes
 * clicks on the submit button to clickSubmit. The one-argument constructor uses the activity
 * window's decor view as that root, and unbind undoes every assignment.
 */
package com.meltarix.portal.ui.login;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mail.mobile.android.mail.R;

public class ChangeOAuthPasswordActivity_ViewBinding implements Unbinder {

    private ChangeOAuthPasswordActivity target;

    private View view7f090099;

    public ChangeOAuthPasswordActivity_ViewBinding(ChangeOAuthPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChangeOAuthPasswordActivity_ViewBinding(final ChangeOAuthPasswordActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or has the wrong type, so a layout that
        // drops one of these views fails at bind time.
        target.email = Utils.findRequiredViewAsType(source, R.id.change_password_email, "field 'email'", TextView.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.change_password_password, "field 'password'", EditText.class);
        view = Utils.findRequiredView(source, R.id.change_password_submit, "field 'submit' and method 'clickSubmit'");
        target.submit = Utils.castView(view, R.id.change_password_submit, "field 'submit'", Button.class);
        // The submit view is kept so that unbind can remove its listener.
        view7f090099 = view;
        // The debouncing listener filters rapid repeated taps, so one press does not run
        // clickSubmit twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickSubmit();
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        ChangeOAuthPasswordActivity target = this.target;
        // A second unbind throws; the first clears the target's fields and detaches the click
        // listener.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.email = null;
        target.password = null;
        target.submit = null;
        target.toolbar = null;

        view7f090099.setOnClickListener(null);
        view7f090099 = null;
    }
}
