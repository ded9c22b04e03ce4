/*
 * Connects an OptInModule to its inflated layout. The constructor looks up each required view,
 * stores the two text views and the checkbox in the module's fields, and routes the checkbox's
 * check changes and three buttons' clicks to the module's handler methods. Each view with a
 * listener is also kept here so that unbind can detach it. unbind clears the module's fields and
 * listeners and may be called only once; a second call throws IllegalStateException.
 */
package com.meltarix.portal.debug;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mail.mobile.android.mail.R;

public class OptInModule_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes it the marker that bindings are already cleared.
   */
  private OptInModule target;

  private View trackingCrashDecisionView;
  private View setRecentCrashView;
  private View resetDisplayCountView;
  private View resetAppStartsView;

  public OptInModule_ViewBinding(final OptInModule target, View source) {
    this.target = target;

    // The description string is what the library's error message names when the view id is missing
    // or the view has another type.
    target.trackingDisplayedCounter = Utils.findRequiredViewAsType(source, R.id.debug_opt_in_tracking_displayed_counter, "field 'trackingDisplayedCounter'", TextView.class);
    target.trackingAppStartsCounter = Utils.findRequiredViewAsType(source, R.id.debug_opt_in_tracking_app_starts_counter, "field 'trackingAppStartsCounter'", TextView.class);
    View view;
    // The checkbox is looked up once and serves both as a field and as the listener source, which
    // is why the description names both.
    view = Utils.findRequiredView(source, R.id.debug_tracking_crash_decision_taken, "field 'trackingCrashTrackingDecisionTaken' and method 'onTrackingCrashDecisionTakenToggled'");
    target.trackingCrashTrackingDecisionTaken = Utils.castView(view, R.id.debug_tracking_crash_decision_taken, "field 'trackingCrashTrackingDecisionTaken'", CheckBox.class);
    trackingCrashDecisionView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onTrackingCrashDecisionTakenToggled(checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.debug_tracking_set_recent_crash, "method 'setCrashHappendRecently'");
    setRecentCrashView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setCrashHappendRecently();
      }
    });
    view = Utils.findRequiredView(source, R.id.debug_tracking_reset_display_count, "method 'resetDialogDisplayCount'");
    resetDisplayCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.resetDialogDisplayCount();
      }
    });
    view = Utils.findRequiredView(source, R.id.debug_tracking_reset_app_starts_count, "method 'resetAppStartsCount'");
    resetAppStartsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.resetAppStartsCount();
      }
    });
  }

  @Override
  public void unbind() {
    OptInModule target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a later call fails the check above.
    this.target = null;

    target.trackingDisplayedCounter = null;
    target.trackingAppStartsCounter = null;
    target.trackingCrashTrackingDecisionTaken = null;

    ((CompoundButton) trackingCrashDecisionView).setOnCheckedChangeListener(null);
    trackingCrashDecisionView = null;
    setRecentCrashView.setOnClickListener(null);
    setRecentCrashView = null;
    resetDisplayCountView.setOnClickListener(null);
    resetDisplayCountView = null;
    resetAppStartsView.setOnClickListener(null);
    resetAppStartsView = null;
  }
}
