/*
 * Holds the root frame layout of the folder chooser dialog, set once by the constructor; no
 * inflate or bind method creates it here.
 */
package com.meltarix.portal.mail.maillist.databinding;

import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;

public final class DialogChooseFolderBinding {
  @NonNull
  public final FrameLayout rootView;

  public DialogChooseFolderBinding(@NonNull FrameLayout rootView, @NonNull ListView mailListView) {
    this.rootView = rootView;
  }
}
