/*
 * Arranges four stage items (ordered, on road, deliver, submitted), joined by three line views,
 * into a progress row and maps a delivery status string onto them. setDeliveryStatus marks the
 * stages before the current one finished, animates the current one and leaves later ones in their
 * initial state. Each connecting line takes the finished colour once the stage it leads to is
 * reached. setProblemStateIfNeeded then lays a problem, info or unknown state over the current
 * stage. A styled attribute decides whether the items show status symbols; onLayoutBound pushes
 * that flag down, and the flag is kept across instance-state saving.
 */
package com.meltarix.portal.trackandtrace.views.status;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltarix.portal.mail.R;

import java.util.Objects;

public abstract class BaseStatusIndicatorView extends LinearLayout {

    /**
     * Read from the status_symbols_enabled attribute with a default of true, and passed to the
     * items only by onLayoutBound.
     */
    public boolean areStatusSymbolsEnabled = true;

    public BaseStatusIndicatorItem statusOrderedView;

    public BaseStatusIndicatorItem statusOnRoadView;

    public BaseStatusIndicatorItem statusDeliverView;

    public BaseStatusIndicatorItem statusSubmittedView;

    public View statusOnRoadLineView;

    public View statusDeliverLineView;

    public View statusSubmittedLineView;

    public BaseStatusIndicatorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initializeXml(context, attrs);
    }

    public BaseStatusIndicatorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeXml(context, attrs);
    }

    /**
     * Requires all four item fields to be bound. Each item then hides its symbol if the flag is
     * false.
     */
    public final void onLayoutBound() {
        statusOrderedView.setStatusSymbolEnabled(areStatusSymbolsEnabled);
        statusOnRoadView.setStatusSymbolEnabled(areStatusSymbolsEnabled);
        statusDeliverView.setStatusSymbolEnabled(areStatusSymbolsEnabled);
        statusSubmittedView.setStatusSymbolEnabled(areStatusSymbolsEnabled);
    }

    public final void setDeliveryStatus(String deliveryStatus, @Nullable String deliveryStatusInfo) {

        // A null status is handled exactly like UNKNOWN, and any unrecognised string reaches the
        // same code through the default branch.
        String currentDeliveryStatus = deliveryStatus != null ? deliveryStatus : "UNKNOWN";

        switch (currentDeliveryStatus) {
            // All four stages pulse and all lines stay pending; the status info is not consulted
            // in this branch.
            case "UNKNOWN":
            default:
                statusOrderedView.setUnknownState();
                statusOnRoadView.setUnknownState();
                statusDeliverView.setUnknownState();
                statusSubmittedView.setUnknownState();
                setBackgroundColor(statusOnRoadLineView, R.color.tnt_status_pending_color);
                setBackgroundColor(statusDeliverLineView, R.color.tnt_status_pending_color);
                setBackgroundColor(statusSubmittedLineView, R.color.tnt_status_pending_color);
                break;
            // Only the ordered stage is done, so a problem or info overlay goes on the on-road
            // stage, the next one expected.
            case "INITIAL":
                statusOrderedView.setFinishedState();
                statusOnRoadView.setInitialState();
                statusDeliverView.setInitialState();
                statusSubmittedView.setInitialState();
                setBackgroundColor(statusOnRoadLineView, R.color.tnt_status_pending_color);
                setBackgroundColor(statusDeliverLineView, R.color.tnt_status_pending_color);
                setBackgroundColor(statusSubmittedLineView, R.color.tnt_status_pending_color);
                setProblemStateIfNeeded(statusOnRoadView, deliveryStatusInfo);
                break;
            case "SHIPPING":
                statusOrderedView.setFinishedState();

                // The on-road stage is set up step by step rather than through a state method:
                // initial icon, tinted in the finished colour, and pulsing.
                statusOnRoadView.prepareOutlineImageVisibility();
                statusOnRoadView.tintImage(statusOnRoadView.initialIconView, R.color.tnt_status_finished_color);

                statusOnRoadView.startCircularAnimation();
                statusDeliverView.setInitialState();
                statusSubmittedView.setInitialState();
                setBackgroundColor(statusOnRoadLineView, R.color.tnt_status_finished_color);
                setBackgroundColor(statusDeliverLineView, R.color.tnt_status_pending_color);
                setBackgroundColor(statusSubmittedLineView, R.color.tnt_status_pending_color);
                setProblemStateIfNeeded(statusOnRoadView, deliveryStatusInfo);
                break;
            // Example: ordered and on-road are finished, deliver pulses and submitted is initial;
            // the on-road and deliver lines are finished and the submitted line stays pending.
            case "DELIVERY":
                statusOrderedView.setFinishedState();
                statusOnRoadView.setFinishedState();

                statusDeliverView.prepareOutlineImageVisibility();
                statusDeliverView.tintImage(statusDeliverView.initialIconView, R.color.tnt_status_finished_color);

                statusDeliverView.startCircularAnimation();
                statusSubmittedView.setInitialState();
                setBackgroundColor(statusOnRoadLineView, R.color.tnt_status_finished_color);
                setBackgroundColor(statusDeliverLineView, R.color.tnt_status_finished_color);
                setBackgroundColor(statusSubmittedLineView, R.color.tnt_status_pending_color);
                setProblemStateIfNeeded(statusDeliverView, deliveryStatusInfo);
                break;
            // Every stage and line is finished. An overlay goes on the last stage and swaps its
            // finished icon back to the initial one.
            case "DELIVERED":
                statusOrderedView.setFinishedState();
                statusOnRoadView.setFinishedState();
                statusDeliverView.setFinishedState();
                statusSubmittedView.setFinishedState();
                setBackgroundColor(statusOnRoadLineView, R.color.tnt_status_finished_color);
                setBackgroundColor(statusDeliverLineView, R.color.tnt_status_finished_color);
                setBackgroundColor(statusSubmittedLineView, R.color.tnt_status_finished_color);
                setProblemStateIfNeeded(statusSubmittedView, deliveryStatusInfo);
                break;
        }

    }

    /**
     * Uses Objects.equals, so a null info matches nothing and leaves the item as it is. PROBLEM
     * shows the error symbol and stops the pulse, INFO shows the warning symbol and keeps the
     * pulse running, and UNKNOWN switches the item to its unknown state; any other value changes
     * nothing. The symbol still stays hidden if the item has symbols disabled.
     */
    public static void setProblemStateIfNeeded(@NonNull BaseStatusIndicatorItem item, @Nullable String deliveryStatusInfo) {
        if (Objects.equals(deliveryStatusInfo, "PROBLEM")) {
            // Hides the symbol first; it is then given the error drawable and shown, so it ends
            // visible in the error look.
            item.prepareOutlineImageVisibility();
            item.tintImage(item.initialIconView, R.color.tnt_status_finished_color);
            item.setUpErrorStatusSymbol();
            item.setStatusSymbolVisibility(VISIBLE);
            item.stopCircularAnimation();
        } else if (Objects.equals(deliveryStatusInfo, "INFO")) {
            item.prepareOutlineImageVisibility();
            item.tintImage(item.initialIconView, R.color.tnt_status_finished_color);
            item.setUpWarningStatusSymbol();
            item.setStatusSymbolVisibility(VISIBLE);
            item.startCircularAnimation();
        } else if (Objects.equals(deliveryStatusInfo, "UNKNOWN")) {
            item.setUnknownState();
        }
    }

    /**
     * Takes a colour resource id rather than a colour value and resolves it through the context
     * before painting the view's background.
     */
    public final void setBackgroundColor(@NonNull View view, int color) {
        view.setBackgroundColor(getContext().getColor(color));
    }

    /**
     * The TypedArray is recycled in finally even if reading the attribute throws. With null attrs
     * the flag keeps its default of true.
     */
    public final void initializeXml(@NonNull Context context, @Nullable AttributeSet attrs) {

        if (attrs != null) {
            TypedArray typedArray = context
                .getTheme()
                .obtainStyledAttributes(attrs,
                    R.styleable.TrackingStatusView,
                    0, 0);
            try {
                areStatusSymbolsEnabled = typedArray.getBoolean(R.styleable.TrackingStatusView_status_symbols_enabled, true);
            } finally {
                typedArray.recycle();
            }
        }

        bindViews();
    }

    /**
     * Looks up the items and lines among this layout's children; a field stays null if no child
     * with that id is present.
     */
    public final void bindViews() {
        statusOrderedView = findViewById(R.id.status_ordered);
        statusOnRoadLineView = findViewById(R.id.status_on_road_line);
        statusOnRoadView = findViewById(R.id.status_on_road);
        statusDeliverLineView = findViewById(R.id.status_deliver_line);
        statusDeliverView = findViewById(R.id.status_deliver);
        statusSubmittedLineView = findViewById(R.id.status_submitted_line);
        statusSubmittedView = findViewById(R.id.status_submitted);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        // Wraps the parent state in a Bundle together with the symbols flag, under keys that
        // onRestoreInstanceState reads back.
        Bundle bundle = new Bundle();
        bundle.putParcelable("state-super", super.onSaveInstanceState());
        bundle.putBoolean("status-symbols-enabled", areStatusSymbolsEnabled);
        return bundle;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // Restores only the flag; it reaches the items only when onLayoutBound is called again.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            areStatusSymbolsEnabled = bundle.getBoolean("status-symbols-enabled", true);
            state = bundle.getParcelable("state-super");
        }
        super.onRestoreInstanceState(state);
    }
}
