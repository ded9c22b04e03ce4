/*
 * Exposes an ez-vcard NICKNAME property as a Nickname entity with the shared fixed ID, flattening
 * its values into one comma-separated string.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.vcard;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meltarix.davsync.syncframework.contracts.contacts.Nickname;
import com.meltarix.davsync.syncframework.model.Id;

/**
 * A nickname.
 */
public final class VCardNickname implements Nickname
{
    public final ezvcard.property.Nickname nickname;


    public VCardNickname(ezvcard.property.Nickname nickname)
    {
        this.nickname = nickname;
    }


    @NonNull
    @Override
    public Id<Nickname> id()
    {
        return ID;
    }


    @NonNull
    @Override
    public String nickname()
    {
        // Example: values ["Bob", "Bobby"] give "Bob,Bobby"; an empty list gives "".
        return TextUtils.join(",", nickname.getValues());
    }
}
