/*
 * Input filter that removes characters listed in a string resource from typed text while leaving
 * all other characters alone.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils;

import android.text.InputFilter;
import android.text.Spanned;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.R;

import java.util.HashMap;

public final class DirectoryEditTextFilter implements InputFilter {
    /**
     * Forbidden characters map to false; space is put last as true, so it stays allowed even if
     * the resource lists it. Characters absent from the map pass.
     */
    public final HashMap<Character, Boolean> allowed = new HashMap<>();
    public DirectoryEditTextFilter(@NonNull FragmentActivity activity) {
        String notAllowedChars = activity.getString(R.string.cloud_not_allowed_chars);
        for (int index = 0; index < notAllowedChars.length(); index++) {
            allowed.put(notAllowedChars.charAt(index), false);
        }
        allowed.put(' ', true);
    }

    @Override
    public CharSequence filter(CharSequence source,
                               int start,
                               int end,
                               Spanned dest,
                               int dstart,
                               int dend) {
        if (StringUtils.isEmpty(source)) {
            // When the input counts as empty, for example a deletion, null keeps the edit as it
            // is.
            return null;
        } else {
            boolean isOriginal = true;
            StringBuilder filteredStringBuilder = new StringBuilder();
            for (int i = start; i < end; i++) {
                Character key = source.charAt(i);
                // The containsKey check comes first so an absent key never unboxes null.
                if (allowed.containsKey(key) && !allowed.get(key)) {
                    isOriginal = false;
                } else {
                    filteredStringBuilder.append(source.charAt(i));
                }
            }
            // Null keeps the typed text unchanged; otherwise the stripped string replaces it, so
            // if '/' were listed, typing "a/b" would insert "ab".
            if (isOriginal) {
                return null;
            } else {
                String filteredString = filteredStringBuilder.toString();
                return filteredString;
            }
        }
    }
}
