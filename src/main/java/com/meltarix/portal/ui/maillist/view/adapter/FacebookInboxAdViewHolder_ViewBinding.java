/*
 * Connects each view field of a FacebookInboxAdViewHolder to the view with the matching id inside
 * an item layout, and clears those fields again. The constructor performs all lookups at once, and
 * unbind releases them exactly once.
 */
package com.meltarix.portal.ui.maillist.view.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.ads.AdIconView;
import com.mail.mobile.android.mail.R;

public class FacebookInboxAdViewHolder_ViewBinding implements Unbinder {
  private FacebookInboxAdViewHolder target;

  /**
   * findRequiredViewAsType fails when an id is absent from source or its view has a different
   * type, so a layout lacking, say, call_to_action breaks when the holder is created.
   */
  public FacebookInboxAdViewHolder_ViewBinding(FacebookInboxAdViewHolder target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
    target.adIconView = Utils.findRequiredViewAsType(source, R.id.icon_logo, "field 'adIconView'", AdIconView.class);
    target.adChoicesContainer = Utils.findRequiredViewAsType(source, R.id.ad_choices_container, "field 'adChoicesContainer'", FrameLayout.class);
    target.adTitle = Utils.findRequiredViewAsType(source, R.id.txt_from, "field 'adTitle'", TextView.class);
    target.adText = Utils.findRequiredViewAsType(source, R.id.txt_subject, "field 'adText'", TextView.class);
    target.adCallToActionButton = Utils.findRequiredViewAsType(source, R.id.call_to_action, "field 'adCallToActionButton'", Button.class);
  }

  @Override
  public void unbind() {
    FacebookInboxAdViewHolder target = this.target;
    // A second unbind throws because target was cleared by the first. Afterwards the holder's view
    // fields are null, so bind must not run on it again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.adIconView = null;
    target.adChoicesContainer = null;
    target.adTitle = null;
    target.adText = null;
    target.adCallToActionButton = null;
  }
}
