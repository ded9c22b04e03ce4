/*
 * Ties the popup_hint layout to typed view fields. inflate turns the layout resource into a view
 * tree and hands it to bind, which looks up the four required children by id and builds the
 * binding. setVariable later pushes a HintPopUpWindowViewModel's texts and click handlers into
 * those views. The view model itself is not kept, so each setVariable call replaces the texts and
 * listeners set by the one before.
 */
package com.meltarix.android.pcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.android.hintpopup.HintPopUpWindowViewModel;
import com.meltarix.android.pcl.BR;
import com.meltarix.android.pcl.R;

/**
 * Binding for popup_hint: the peak that points at the anchor, and the hint's headline, action and
 * close button, which are bound to the layout's "data" variable.
 */
public final class PopupHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView popupPeak;

  @NonNull
  public final TextView popupHintHeadline;

  @NonNull
  public final Button popupHintAction;

  @NonNull
  public final ImageButton popupHintClose;

  /**
   * Private, so instances come only from bind, which has already found every view; this is what
   * lets the fields be NonNull.
   */
  private PopupHintBinding(@NonNull LinearLayout rootView, @NonNull ImageView popupPeak,
      @NonNull TextView popupHintHeadline, @NonNull Button popupHintAction,
      @NonNull ImageButton popupHintClose) {
    this.rootView = rootView;
    this.popupPeak = popupPeak;
    this.popupHintHeadline = popupHintHeadline;
    this.popupHintAction = popupHintAction;
    this.popupHintClose = popupHintClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Binds the "data" variable: the texts now, the button clicks when they happen. Any other
   * variable id is not declared by this layout and is refused.
   */
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (variableId != BR.data) {
      return false;
    }
    // A value of any other type fails this cast with ClassCastException. A null value passes and
    // clears both texts and both click listeners below.
    HintPopUpWindowViewModel data = (HintPopUpWindowViewModel) variable;
    popupHintHeadline.setText(data == null ? null : data.getHeadlineText());
    popupHintAction.setText(data == null ? null : data.getActionText());
    // The method references capture this call's view model, so clicks reach the model given most
    // recently; a later call with null removes the listeners.
    popupHintAction.setOnClickListener(data == null ? null : data::onActionButtonClicked);
    popupHintClose.setOnClickListener(data == null ? null : data::onCloseButtonClicked);
    return true;
  }

  @NonNull
  public static PopupHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that bind gets the layout's own root and not the
    // parent. When attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.popup_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHintBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so when a lookup fails and the labeled block is
    // left, it names the missing view.
    int id;
    missingId: {
      id = R.id.popup_peak;
      ImageView popupPeak = ViewBindings.findChildViewById(rootView, id);
      if (popupPeak == null) {
        break missingId;
      }

      id = R.id.popup_hint_headline;
      TextView popupHintHeadline = ViewBindings.findChildViewById(rootView, id);
      if (popupHintHeadline == null) {
        break missingId;
      }

      id = R.id.popup_hint_action;
      Button popupHintAction = ViewBindings.findChildViewById(rootView, id);
      if (popupHintAction == null) {
        break missingId;
      }

      id = R.id.popup_hint_close;
      ImageButton popupHintClose = ViewBindings.findChildViewById(rootView, id);
      if (popupHintClose == null) {
        break missingId;
      }

      // The root must be the layout's LinearLayout; a root of another type fails this cast with
      // ClassCastException.
      return new PopupHintBinding((LinearLayout) rootView, popupPeak, popupHintHeadline,
          popupHintAction, popupHintClose);
    }
    // Reached only through break missingId; getResourceName turns the failing id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
