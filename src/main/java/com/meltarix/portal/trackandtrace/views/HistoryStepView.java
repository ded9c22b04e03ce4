/*
 * A vertical LinearLayout showing one tracking history entry, with time, date and description text
 * views inflated from a layout resource. Both constructors run the same setup, which inflates the
 * children, looks up the three views and puts a date icon and a time icon to the left of their
 * texts.
 */
package com.meltarix.portal.trackandtrace.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltarix.portal.mail.R;

public class HistoryStepView
extends LinearLayout {
    public TextView timeView;
    public TextView dateView;
    public TextView descriptionView;

    public HistoryStepView(Context context) {
        super(context);
        this.initialize(context);
    }

    public HistoryStepView(Context context, AttributeSet set) {
        super(context, set);
        this.initialize(context);
    }

    /**
     * Runs after super() in both constructors. Inflating with this as the root attaches the
     * children directly to this view, which is why the findViewById lookups below can succeed
     * right afterwards.
     */
    public final void initialize(Context context) {
        // The inflated children stack top to bottom.
        this.setOrientation(LinearLayout.VERTICAL);
        View.inflate(context, R.layout.tracking_history_step_view, this);
        this.timeView = (TextView)this.findViewById(R.id.time_view);
        this.dateView = (TextView)this.findViewById(R.id.date_view);
        this.descriptionView = (TextView)this.findViewById(R.id.description_view);
        // The icons are set at their intrinsic size in the left slot, so the text starts after the
        // icon plus the view's compound drawable padding.
        Drawable drawable = this.getContext().getDrawable(R.drawable.ic_tnt_tracking_history_date);
        this.dateView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        drawable = this.getContext().getDrawable(R.drawable.ic_tnt_tracking_history_time);
        this.timeView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    /**
     * Only the description has a setter; the time and date views are reached through their public
     * fields.
     */
    public void setDescription(String string) {
        this.descriptionView.setText(string);
    }
}
