/*
 * Holds the message header layout; its root LinearLayout itself serves as the mail details view.
 */
package com.meltarix.portal.mailview.databinding;

import android.widget.LinearLayout;

public final class ElementMessageHeaderBinding {
  public final LinearLayout mailDetails;

  public ElementMessageHeaderBinding(LinearLayout rootView) {
    this.mailDetails = rootView;
  }
}
