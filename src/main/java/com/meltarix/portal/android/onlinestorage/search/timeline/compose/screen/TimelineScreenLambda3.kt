/*
 * Handles a list of picked content URIs. It first takes a persistable read permission for each
 * URI, then starts TargetOperationActivity with the add intent built from the same list.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity

/* Generated class */
public class TimelineScreenLambda3(context: Context) : Function1<List<Uri>, Unit> {
  public val context: Context = context

  public override fun invoke(uris: List<Uri>) {
    // An empty list does nothing, so no permission is taken and no activity starts.
    if (uris.isNotEmpty()) {
      for (uri in uris) {
        context.getContentResolver().takePersistableUriPermission(uri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION)
      }
      context.startActivity(TargetOperationActivity.getAddIntent(context, uris))
    }
  }
}
