/*
 * Exposes an ez-vcard IMPP property as an Im entity, reading the address and protocol from its URI
 * and using the label to refine the protocol. The id combines TYPE, the protocol code and the
 * address.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.vcard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltarix.davsync.syncframework.contracts.contacts.Im;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Id;

import ezvcard.property.Impp;

import java.net.URI;

public final class VCardIm implements Im
{
    public final Impp impp;
    public final String label;


    public VCardIm(Impp impp, String label)
    {
        this.impp = impp;
        this.label = label;
    }


    @Override
    @NonNull
    public Id<Im> id()
    {
        // The protocol code is part of the id, so the same address under different schemes gives
        // different ids.
        return new StringId<>(Im.TYPE, Integer.toString(protocol()), address());
    }


    @Override
    @Nullable
    public String address()
    {
        URI uri = impp.getUri();
        // The part after the scheme; for "xmpp:name" this is "name", and a missing URI gives null.
        return uri == null ? null : uri.getSchemeSpecificPart();
    }


    @Override
    public int getType()
    {
        // Every IM reports type 3 regardless of the property's parameters.
        return 3;
    }


    @Override
    public int protocol()
    {
        URI uri = impp.getUri();
        // A missing URI or scheme becomes "" below, which matches no case and yields -1.
        String scheme = uri == null ? null : uri.getScheme();

        // maps the URI scheme, refined by the label, to a protocol id
        switch (scheme == null ? "" : scheme)
        {
            case "aim":
                // Example: an "aim" URI labelled "icq" in any case gives 6, any other label gives
                // 0.
                return "ICQ".equalsIgnoreCase(label) ? 6 : 0;
            case "xmpp":
                return "GTalk".equalsIgnoreCase(label) ? 5
                        : "AOL".equalsIgnoreCase(label) ? 0
                        : 7;
            case "msn":
                return 1;
            case "skype":
                return 3;
            case "ymsgr":
                return 2;
            case "icq":
                return 6;
            default:
                return -1;
        }
    }
}
