package com.meltarix.portal.mailview.ui;

import android.content.Context;
import android.net.Uri;

import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface;

import org.jsoup.nodes.Attributes;
import org.jsoup.nodes.Element;

public final class InlineResourceConverter {
    public final Context context;
    public final PreferencesInterface preferences;
    public long mailId;
    public Uri emailBodyUri;

    public InlineResourceConverter(Context context, PreferencesInterface preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    public void replaceImgSrc(Element element) {
        Attributes attrs = element.attributes();
        String key = attrs.getIgnoreCase("src");

        // Maybe it is not an inline attachment image. Check "Attachment/" URL path.
        if (key.contains("Attachment/")) {
            // Point the image at the inline attachment content provider of this mail
            String authority = context.getPackageName() + ".InlineAttachment";
            String newKey = "content://" + authority + "/" + mailId + "/" + key;

            // Both attributes are dropped before the new src is set, so only the rewritten value
            // remains on the element.
            attrs.remove("src");
            attrs.remove("crossorigin");

            element.attr("src", newKey);
        }
    }
}
