/*
 * Wraps the inflated debug_module_tracking2 layout, exposing one switch, five text fields, three
 * buttons and a text view as typed fields. Both inflate overloads inflate the layout and then call
 * bind on its root. bind looks up the ten children in declared order and builds the binding only
 * if all exist. Otherwise it throws with the first missing id, leaving the rest unchecked.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.R;

/**
 * Holds the views of debug_module_tracking2: the Tracking 2.0 section of the debug drawer.
 * Instances come only from bind, so all views are non-null.
 */
public final class DebugModuleTracking2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat debugTracking2EnabledSwitch;

  /**
   * First of five EditText fields declared together; the binding keeps them only as views and
   * reads none of their text.
   */
  @NonNull
  public final EditText debugTracking2MaxEventsToStore;

  @NonNull
  public final EditText debugTracking2BatchSize;

  @NonNull
  public final EditText debugTracking2ExpireThreshold;

  @NonNull
  public final EditText debugTracking2SendInterval;

  @NonNull
  public final EditText debugTracking2VisitInterval;

  /**
   * Three Button fields follow in order: store, flush, share. They are then followed by the
   * TextView, which bind checks last.
   */
  @NonNull
  public final Button tracking2StoreDummyEvent;

  @NonNull
  public final Button tracking2FlushEventStorage;

  @NonNull
  public final Button tracking2ShareStoredEvents;

  /**
   * The only TextView here and the tenth lookup in bind, so it is reported missing only when the
   * other nine were all found.
   */
  @NonNull
  public final TextView tracking2StoredEventsValue;

  /**
   * Private, so only bind builds it. Five EditText parameters and then three Button parameters sit
   * in a row with equal types, so bind must pass them in exactly this order. A swap still compiles
   * but misassigns the fields.
   */
  private DebugModuleTracking2Binding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat debugTracking2EnabledSwitch,
      @NonNull EditText debugTracking2MaxEventsToStore,
      @NonNull EditText debugTracking2BatchSize,
      @NonNull EditText debugTracking2ExpireThreshold,
      @NonNull EditText debugTracking2SendInterval,
      @NonNull EditText debugTracking2VisitInterval,
      @NonNull Button tracking2StoreDummyEvent,
      @NonNull Button tracking2FlushEventStorage,
      @NonNull Button tracking2ShareStoredEvents,
      @NonNull TextView tracking2StoredEventsValue) {
    this.rootView = rootView;
    this.debugTracking2EnabledSwitch = debugTracking2EnabledSwitch;
    this.debugTracking2MaxEventsToStore = debugTracking2MaxEventsToStore;
    this.debugTracking2BatchSize = debugTracking2BatchSize;
    this.debugTracking2ExpireThreshold = debugTracking2ExpireThreshold;
    this.debugTracking2SendInterval = debugTracking2SendInterval;
    this.debugTracking2VisitInterval = debugTracking2VisitInterval;
    this.tracking2StoreDummyEvent = tracking2StoreDummyEvent;
    this.tracking2FlushEventStorage = tracking2FlushEventStorage;
    this.tracking2ShareStoredEvents = tracking2ShareStoredEvents;
    this.tracking2StoredEventsValue = tracking2StoredEventsValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returned as LinearLayout rather than View, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static DebugModuleTracking2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are ignored and the view is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugModuleTracking2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root itself. Passing true would return
    // the parent, which bind would then search and cast.
    View root = inflater.inflate(R.layout.debug_module_tracking2, parent, false);
    // Manual attach; with attachToParent true and a null parent this throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugModuleTracking2Binding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so that the exception can name it.
    int id;
    // Lookups stop at the first gap. For example, with the switch and max-events field present but
    // debug_tracking2_batch_size absent, the block is left at the third check and id is
    // R.id.debug_tracking2_batch_size.
    missingId: {
      id = R.id.debug_tracking2_enabled_switch;
      SwitchCompat debugTracking2EnabledSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugTracking2EnabledSwitch == null) {
        break missingId;
      }

      id = R.id.debug_tracking2_max_events_to_store;
      EditText debugTracking2MaxEventsToStore = ViewBindings.findChildViewById(rootView, id);
      if (debugTracking2MaxEventsToStore == null) {
        break missingId;
      }

      id = R.id.debug_tracking2_batch_size;
      EditText debugTracking2BatchSize = ViewBindings.findChildViewById(rootView, id);
      if (debugTracking2BatchSize == null) {
        break missingId;
      }

      id = R.id.debug_tracking2_expire_threshold;
      EditText debugTracking2ExpireThreshold = ViewBindings.findChildViewById(rootView, id);
      if (debugTracking2ExpireThreshold == null) {
        break missingId;
      }

      id = R.id.debug_tracking2_send_interval;
      EditText debugTracking2SendInterval = ViewBindings.findChildViewById(rootView, id);
      if (debugTracking2SendInterval == null) {
        break missingId;
      }

      id = R.id.debug_tracking2_visit_interval;
      EditText debugTracking2VisitInterval = ViewBindings.findChildViewById(rootView, id);
      if (debugTracking2VisitInterval == null) {
        break missingId;
      }

      id = R.id.tracking2_store_dummy_event;
      Button tracking2StoreDummyEvent = ViewBindings.findChildViewById(rootView, id);
      if (tracking2StoreDummyEvent == null) {
        break missingId;
      }

      id = R.id.tracking2_flush_event_storage;
      Button tracking2FlushEventStorage = ViewBindings.findChildViewById(rootView, id);
      if (tracking2FlushEventStorage == null) {
        break missingId;
      }

      id = R.id.tracking2_share_stored_events;
      Button tracking2ShareStoredEvents = ViewBindings.findChildViewById(rootView, id);
      if (tracking2ShareStoredEvents == null) {
        break missingId;
      }

      id = R.id.tracking2_stored_events_value;
      TextView tracking2StoredEventsValue = ViewBindings.findChildViewById(rootView, id);
      if (tracking2StoredEventsValue == null) {
        break missingId;
      }

      // Runs only when all ten views were found; a root that is not a LinearLayout makes the cast
      // throw ClassCastException.
      return new DebugModuleTracking2Binding((LinearLayout) rootView, debugTracking2EnabledSwitch, debugTracking2MaxEventsToStore, debugTracking2BatchSize, debugTracking2ExpireThreshold, debugTracking2SendInterval, debugTracking2VisitInterval, tracking2StoreDummyEvent, tracking2FlushEventStorage, tracking2ShareStoredEvents, tracking2StoredEventsValue);
    }
    // The name has the form package:id/entry, so the example above reports
    // package:id/debug_tracking2_batch_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
