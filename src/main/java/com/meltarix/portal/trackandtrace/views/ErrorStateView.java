/*
 * Shows one failed tracking step. Each constructor calls init, which inflates the error layout
 * into this view and binds the text view and the status indicator. setErrorState then fills in the
 * carrier message, picks a stage icon and switches the indicator to its error look. The fields are
 * only bound after init, so setErrorState must not run before construction completes.
 */
package com.meltarix.portal.trackandtrace.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mail.mobile.android.mail.R;
import com.meltarix.portal.trackandtrace.TrackingState;
import com.meltarix.portal.trackandtrace.api.model.TrackingStep;
import com.meltarix.portal.trackandtrace.views.status.BigStatusIndicatorItem;

public class ErrorStateView extends FrameLayout {

    @BindView(R.id.error_status_text)
    TextView statusTextView;

    @BindView(R.id.error_status_view)
    BigStatusIndicatorItem statusIndicator;

    public ErrorStateView(Context context) {
        super(context);
        init(context);
    }

    public ErrorStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ErrorStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ErrorStateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflating must come first, because binding looks up both ids among the children that the
     * inflate call adds to this view.
     */
    private void init(Context context) {
        inflate(context, R.layout.tracking_status_error_view, this);
        ButterKnife.bind(this);
    }

    /**
     * The step must not be null. Its tracking state string is mapped through TrackingState to a
     * stage number, and the icon is set before the indicator is put into its error state.
     */
    public void setErrorState(TrackingStep step) {
        statusTextView.setText(step.getCarrierMessage());
        setStatusIcon(TrackingState.fromString(step.getTrackingState()).getStage());
        statusIndicator.setErrorState();
    }

    /**
     * Only stages 1 to 4 have icons. For example, stage 2 selects the on-road pair. Any other
     * stage falls through the switch and leaves the indicator's current icon unchanged.
     */
    private void setStatusIcon(int stage) {
        switch (stage) {
            case 1:
                statusIndicator.setAndTintStatusIcon(R.drawable.ic_tnt_ordered_outline, R.drawable.ic_tnt_ordered_full);
                break;
            case 2:
                statusIndicator.setAndTintStatusIcon(R.drawable.ic_tnt_on_road_outline, R.drawable.ic_tnt_on_road_full);
                break;
            case 3:
                statusIndicator.setAndTintStatusIcon(R.drawable.ic_tnt_deliver_outline, R.drawable.ic_tnt_deliver_full);
                break;
            case 4:
                statusIndicator.setAndTintStatusIcon(R.drawable.ic_tnt_submitted_outline, R.drawable.ic_tnt_submitted_full);
                break;
        }
    }
}
